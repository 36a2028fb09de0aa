package com.milavia.app.ad.view;

import android.content.Context;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.AdEventListener;

/**
 * A native ad in the common module's video lists.
 */
public class NativeAdView extends AdContainerView {

    public NativeAdView(Context context) {
        super(context);
    }

    public void bind(FunNativeAd ad, AdEventListener listener) {
        bindAd(ad, listener);
    }
}
