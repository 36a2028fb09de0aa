package com.milavia.app.ad;

import androidx.annotation.NonNull;

import com.milavia.ad.sdk.FunNativeAd;

/**
 * {@link NativeAdCallback} under its renamed method: a = onAdLoaded.
 */
public abstract class h implements NativeAdCallback {

    public abstract void a(@NonNull FunNativeAd ad);

    @Override
    public void onAdLoaded(@NonNull FunNativeAd ad) {
        a(ad);
    }
}
