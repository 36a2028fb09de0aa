package com.bytedance.sdk.dp.core.status;

import android.util.Log;

/**
 * Stand-in for the ByteDance DP SDK's (not served) screen of server status codes: 0 is success,
 * any other code is logged.
 */
public class StatusChecker {

    public static boolean check(int code) {
        if (code != 0) {
            Log.w("DPSdk", "server status " + code);
        }
        return code == 0;
    }
}
