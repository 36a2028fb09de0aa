/*
 * Holds one static flag in memory only, so it starts false in each new process until
 * setLockEnabled writes it.
 */
package com.milavia.mango.video.p;

/**
 * Whether the next news detail the content SDK opens may show over the lock screen; a tap in the
 * app's own news page turns it off.
 */
public class NewsTracker {

    private static boolean lockEnabled;

    public static void setLockEnabled(boolean enabled) {
        lockEnabled = enabled;
    }
}
