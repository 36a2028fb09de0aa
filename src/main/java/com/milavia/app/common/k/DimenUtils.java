/*
 * Passes dp conversion and screen width through to the app's DisplayUtils.
 */
package com.milavia.app.common.k;

import android.content.Context;

import com.milavia.mango.video.util.DisplayUtils;

/**
 * The common module's names for the app's DisplayUtils.
 */
public class DimenUtils {

    public static int dp2px(Context context, int dp) {
        return DisplayUtils.contextDipToPx(context, dp);
    }

    /**
     * Same as dp2px; both names give equal results.
     */
    public static int dpToPx(Context context, int dp) {
        return DisplayUtils.contextDipToPx(context, dp);
    }

    /**
     * context is not used; the width comes from DisplayUtils alone.
     */
    public static int getScreenWidth(Context context) {
        return DisplayUtils.getScreenWidth();
    }
}
