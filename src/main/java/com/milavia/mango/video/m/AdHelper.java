/*
 * Shows full-screen ads for a slot id through AdController and builds the AdRequest used to load
 * one. When the controller has an ad ready, showAd shows it at once. Otherwise it loads one, then
 * shows it from the load callback or reports onAdError. Callers that only load an ad also use
 * buildRequest.
 */
package com.milavia.mango.video.m;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.App;
import com.milavia.mango.video.util.DisplayUtils;

/**
 * Shows the app's full-screen ads (the reward videos that unlock a video or go with a download) and
 * builds the requests that load an ad slot.
 */
public class AdHelper {

    /**
     * Shows the slot's ad, loading one first when none is ready. The listener hears onAdComplete
     * once the ad was watched, then onAdClose; onAdError when no ad could be loaded or shown.
     */
    public static void showAd(Activity activity, String sid, @Nullable AdShowListener listener) {
        // A null listener becomes a default AdShowListener, so the error path below can call
        // onAdError without a null check.
        AdShowListener showListener = listener != null ? listener : new AdShowListener();
        AdController controller = AdController.getInstance();
        if (controller.isAdReady(sid)) {
            // The null container shows the ad full screen, with no view of the caller's.
            controller.showAd(activity, null, sid, showListener);
            return;
        }
        controller.loadAd(activity, buildRequest(sid), new AdLoadListener() {
            @Override
            public void onAdLoaded(String loadedSid) {
                // This shows sid, the slot this call asked for; loadedSid is not read.
                controller.showAd(activity, null, sid, showListener);
            }

            @Override
            public void onError(String message) {
                showListener.onAdError(sid);
            }
        });
    }

    /**
     * Shows the slot's ad over the current page.
     */
    public static void showAdInOverlay(Activity activity, String sid, AdShowListener listener) {
        showAd(activity, sid, listener);
    }

    /**
     * A request for the slot, as wide as the screen.
     */
    public static AdRequest buildRequest(String sid) {
        // The width is the screen width in dp, read through the App instance rather than the
        // activity.
        return new AdRequest.Builder()
                .setWidth(DisplayUtils.getScreenWidthDp(App.getInstance()))
                .setAdId(sid)
                .build();
    }
}
