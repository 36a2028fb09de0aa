/*
 * Writes info-level logs through android.util.Log, but only when AppCore reported isLocked() as
 * true at the moment this class was first loaded.
 */
package com.milavia.app.common.k;

import android.util.Log;

import com.milavia.app.common.AppCore;

public class DebugLog {

    private static boolean enabled;

    static {
        enabled = AppCore.getInstance().isLocked();
    }

    public static void log(String msg) {
        log("Common", msg);
    }

    public static void log(String tag, String msg) {
        if (!enabled) {
            return;
        }
        Log.i(tag, msg);
    }
}
