package com.bytedance.sdk.dp;

import java.util.Map;

/**
 * Stand-in for the ByteDance DP SDK's (not served) listener of the ads a widget requests.
 */
public abstract class IDPAdListener {

    public void onDPAdRequest(Map<String, Object> map) {
    }

    public void onDPAdRequestSuccess(Map<String, Object> map) {
    }

    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPAdFillFail(Map<String, Object> map) {
    }
}
