/*
 * Drives ad display tied to one SDK activity. Callers switch the feature with setEnabled and
 * setSkipAd. showNativeAd then reports a show event, requests an overlay ad until one has shown,
 * and keeps a native banner pinned to the bottom of the decor view, refreshed on a main-thread
 * handler. All state is static, so at most one banner and one refresh loop exist at a time.
 * removeAdView, also reached through dismissAd, detaches the banner and cancels every pending
 * refresh.
 */
package com.milavia.mango.video.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.report.Analytics;
import com.milavia.mango.video.util.HomeHelper;
import com.milavia.report.sdk.FunReportSdk;

public class BaiduAdHelper {

    private static boolean enabled;
    /**
     * Starts true, so no ads load until setSkipAd(false) is called.
     */
    private static boolean skipAd = true;
    /**
     * Refreshes run on the main looper because they touch views; removeAdView clears every
     * callback queued on this handler.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Matches by fully qualified class name, so the check needs no compile-time reference to that
     * SDK.
     */
    public static boolean isBaiduActivity(Activity a) {
        return "com.baidu.mobads.sdk.api.AppActivity".equals(a.getClass().getName());
    }

    /**
     * True only when the feature is enabled and the activity is that SDK's activity.
     */
    public static boolean shouldBlockBaiduActivity(Activity a) {
        return enabled && isBaiduActivity(a);
    }

    public static void dismissAd() {
        removeAdView();
    }

    /**
     * Set only by the overlay ad's show callback, so calls that arrive before the ad shows may
     * request it again; resetAdLoaded clears it.
     */
    private static boolean adLoaded;
    /**
     * The single banner view, created lazily inside the refresh runnable and cleared by
     * removeAdView.
     */
    private static NativeAdView adView;

    public static void showNativeAd(final Activity activity) {
        if (!enabled) {
            return;
        }

        // The show event is reported before the skip and channel checks, so it counts every
        // enabled call, even calls that show no ad.
        FunReportSdk.b().l("lock_baidu_news_detail_show");
        Analytics.onEvent("lock_baidu_news_detail_show");
        if (skipAd || !AppSettings.isChannelAdAllowed()) {
            return;
        }

        if (!adLoaded) {
            AdHelper.showAdInOverlay(activity, "6021001930-1887918384", new com.milavia.ad.sdk.AdShowListener() {

                @Override
                public void onAdShow(String sid, String channel, String pid) {
                    super.onAdShow(sid, channel, pid);
                    adLoaded = true;
                }
            });
        }

        // Clears the banner and refresh loop left by an earlier call so that only one loop runs.
        removeAdView();

        Runnable runnable;
        try {
            FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
            // Reschedules itself: after the refresh interval once an ad was shown, otherwise retries after a second.
            runnable = new Runnable() {

                @Override
                public void run() {
                    FunNativeAd nativeAd = NativeAdController.getInstance().getNativeAd(activity, "6051001933-1957712196");
                    if (nativeAd != null) {
                        // The banner is created hidden and attached once; later refreshes reuse it
                        // and hand it the new ad.
                        if (adView == null) {
                            adView = new NativeAdView(activity);
                            adView.setVisibility(View.GONE);
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                            decorView.addView(adView, lp);
                        }
                        adView.show(nativeAd, new com.milavia.ad.sdk.AdShowListener() {

                            @Override
                            public void onAdShow(String sid, String channel, String pid) {
                                Log.e("", "on show " + nativeAd);
                            }
                        });
                        // The interval setting is in seconds; a value of 30 schedules the next
                        // refresh 30000 ms later.
                        handler.postDelayed(this, AppSettings.getVideoBannerInterval() * 1000L);
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            };
            // The first run is synchronous, so the banner can be attached before showNativeAd
            // returns.
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeAdView() {
        if (adView != null) {
            HomeHelper.detachFromParent(adView);
            adView = null;
        }

        // Passing null removes every runnable and message on this handler, which stops the refresh
        // loop.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Lets the next showNativeAd request the overlay ad again.
     */
    public static void resetAdLoaded() {
        adLoaded = false;
    }

    public static void setSkipAd(boolean skipAd) {
        BaiduAdHelper.skipAd = skipAd;
    }

    public static void setEnabled(boolean enabled) {
        BaiduAdHelper.enabled = enabled;
    }
}
