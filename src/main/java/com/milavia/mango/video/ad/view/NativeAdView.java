/*
 * Passes a native ad and its listener straight to render in AdContainerView, through four public
 * entry points that differ only in name. It keeps no state of its own, so each call renders
 * whatever ad it is given.
 */
package com.milavia.mango.video.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.view.AdContainerView;

/**
 * The app's native ad view: shows one native ad and tells the listener when it is shown. The
 * callers' several names for that (bind, bindAd, show, showAd) are one call.
 */
public class NativeAdView extends AdContainerView {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each entry point forwards unchanged, so a change to how ads are shown belongs in render, not
     * here.
     */
    public void bind(FunNativeAd ad, AdShowListener listener) {
        render(ad, listener);
    }

    public void bindAd(FunNativeAd ad, AdShowListener listener) {
        render(ad, listener);
    }

    public void show(FunNativeAd ad, AdShowListener listener) {
        render(ad, listener);
    }

    public void showAd(FunNativeAd ad, AdShowListener listener) {
        render(ad, listener);
    }
}
