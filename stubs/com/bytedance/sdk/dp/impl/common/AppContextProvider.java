package com.bytedance.sdk.dp.impl.common;

import android.content.Context;

/**
 * Stand-in for the ByteDance DP SDK's (not served) holder of the app's Context, set by DPSdk.init.
 */
public class AppContextProvider {

    private static Context context;

    public static void init(Context context) {
        AppContextProvider.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
