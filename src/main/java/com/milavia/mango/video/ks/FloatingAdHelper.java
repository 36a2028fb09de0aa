/*
 * Manages a floating native ad pinned to the bottom of an activity's window, plus a tick counter
 * that posts a tab-load event. showFloatAd first tears down any previous ad, then runs a
 * self-reposting Runnable on a shared main-thread Handler. Each pass shows a fresh ad and
 * reschedules after the configured interval, or retries a second later when no ad is ready.
 * removeFloatAd detaches the static view and cancels every pending pass, which ends the loop.
 */
package com.milavia.mango.video.ks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.o.TabLoadEvent;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.util.HomeHelper;

import org.greenrobot.eventbus.EventBus;

public class FloatingAdHelper {
    /**
     * Shared by all callers, so clearing its callbacks stops any refresh loop in progress.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static NativeAdView floatAdView;

    // Every third tick resets the counter and may post a tab load event
    public static void onAdTick() {
        // Reading 0 stores 1 and reading 1 stores 2. Reading 2 stores 0, and the event is posted
        // only when isInterProtectElapsed() is true; the reset happens either way.
        int count = AppSettings.getKshdc();
        if (count >= 2) {
            AppSettings.setKshdc(0);
            if (AppSettings.isInterProtectElapsed()) {
                EventBus.getDefault().post(new TabLoadEvent());
            }
        } else {
            AppSettings.setKshdc(++count);
        }
    }

    public static boolean isFragmentActivity7(Activity activity) {
        // Matches the exact runtime class name, so any other class, including a subclass, returns
        // false.
        return "com.kwad.sdk.api.proxy.app.BaseFragmentActivity$FragmentActivity7".equals(activity.getClass().getName());
    }

    public static void hideAdOnPause(Activity activity) {
        removeFloatAd();
    }

    public static void showFloatAd(Activity activity) {
        // When channel ads are not allowed, this returns before removal, so an ad already on
        // screen stays.
        if (!AppSettings.isChannelAdAllowed()) return;
        // Clearing first means only one refresh loop and one floating view exist at a time.
        removeFloatAd();
        try {
            // A decor view that is not a FrameLayout throws here and is caught below.
            final FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
            // Re-posts itself: refreshes after the configured interval, or retries every second while no ad is ready
            new Runnable() {
                @Override
                public void run() {
                    FunNativeAd ad = NativeAdController.getInstance().getNativeAd(activity, "YOUR_NATIVE_AD_SID");
                    if (ad != null) {
                        // The view is created only on the first ready ad after removeFloatAd, then
                        // reused by later passes.
                        if (floatAdView == null) {
                            floatAdView = new NativeAdView(activity);
                            floatAdView.setVisibility(View.GONE);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                            decor.addView(floatAdView, layoutParams);
                        }
                        floatAdView.showAd(ad, new AdShowListener() {
                            @Override
                            public void onAdShow(String adId, String sdkName, String posId) {
                                Log.e("", "on show " + ad);
                            }
                        });
                        // The setting is taken as seconds; for example, 30 schedules the next pass
                        // in 30000 ms.
                        handler.postDelayed(this, AppSettings.getVideoBannerInterval() * 1000L);
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            }.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeFloatAd() {
        if (floatAdView != null) {
            HomeHelper.detachFromParent(floatAdView);
            floatAdView = null;
        }
        // Runs even when no view exists, cancelling the retry loop that starts before any ad is
        // ready.
        handler.removeCallbacksAndMessages(null);
    }
}
