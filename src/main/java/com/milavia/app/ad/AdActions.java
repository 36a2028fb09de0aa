package com.milavia.app.ad;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.milavia.mango.video.m.AdHelper;

/**
 * Shows a full-screen ad for the common module's pages.
 */
public class AdActions {

    public static void showAd(Activity activity, String sid, @Nullable AdEventListener listener) {
        AdHelper.showAd(activity, sid, listener);
    }
}
