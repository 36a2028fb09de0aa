package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the ByteDance DP SDK's (not served) listener of a news widget: an item is opened,
 * a video starts.
 */
public abstract class IDPNewsListener {

    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }
}
