package com.milavia.app.ad;

import androidx.annotation.NonNull;

import com.milavia.ad.sdk.FunNativeAd;

/**
 * Told when a requested native ad has loaded.
 */
public interface NativeAdCallback {

    void onAdLoaded(@NonNull FunNativeAd ad);
}
