package com.milavia.app.ad;

import android.content.Context;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ads.NativeAdController;

/**
 * The native ads of one placement for the common module's pages.
 */
public class AdLoader {

    private final String placementId;

    private AdLoader(String placementId) {
        this.placementId = placementId;
    }

    public static AdLoader of(String placementId) {
        return new AdLoader(placementId);
    }

    /**
     * A loaded ad, or null while none is; the next one is loaded either way.
     */
    public FunNativeAd getNativeAd(Context context) {
        return NativeAdController.getInstance().getNativeAd(context, placementId);
    }

    public void load(Context context, NativeAdCallback callback) {
        NativeAdController.getInstance().requestNativeAd(context, placementId, callback);
    }
}
