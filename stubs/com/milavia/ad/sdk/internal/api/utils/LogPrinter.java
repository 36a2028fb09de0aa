package com.milavia.ad.sdk.internal.api.utils;

import android.util.Log;

import java.util.Locale;

/**
 * Stand-in for the maker's ad SDK: its log, written to Logcat under the tag "FunAdSdk".
 */
public class LogPrinter {

    private static final String TAG = "FunAdSdk";

    /**
     * Logs the name of the calling method.
     */
    public static void trace() {
        Log.d(TAG, new Throwable().getStackTrace()[1].getMethodName());
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
