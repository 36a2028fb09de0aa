package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the ByteDance DP SDK's (not served) listener of a draw widget: a video starts.
 */
public abstract class IDPDrawListener {

    public void onDPVideoPlay(Map<String, Object> map) {
    }
}
