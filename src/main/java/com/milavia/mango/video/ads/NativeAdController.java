/*
 * Wraps the SDK's AdController singleton per slot id: each read takes a ready ad and then starts
 * loading a replacement, and the asynchronous request path waits for a load before reading. One
 * shared instance is kept and it holds no state of its own; all ad state lives in AdController.
 */
package com.milavia.mango.video.ads;

import android.content.Context;

import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.NativeAdCallback;
import com.milavia.mango.video.m.AdHelper;

/**
 * Hands out the native ads of the app's slots and keeps the next one of each slot loading.
 */
public class NativeAdController {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final NativeAdController INSTANCE = new NativeAdController();

    public static NativeAdController getInstance() {
        return INSTANCE;
    }

    /**
     * Takes a loaded ad of the slot, or returns null while none is; the next one is loaded either
     * way, so a caller that polls gets one soon.
     */
    public FunNativeAd getNativeAd(Context context, String sid) {
        FunNativeAd ad = AdController.getInstance().getNativeAd(context, sid);
        // Called after the read, so the ready check sees the slot as it is once this ad has been
        // taken.
        preload(context, sid);
        return ad;
    }

    /**
     * Loads an ad of the slot unless one is ready.
     */
    public void preload(Context context, String sid) {
        if (!AdController.getInstance().isAdReady(sid)) {
            AdController.getInstance().loadAd(context, AdHelper.buildRequest(sid), new AdLoadListener());
        }
    }

    /**
     * Hands the callback a loaded ad of the slot at once, or once one has loaded.
     */
    public void requestNativeAd(Context context, String sid, NativeAdCallback callback) {
        FunNativeAd ad = AdController.getInstance().getNativeAd(context, sid);
        if (ad != null) {
            callback.onAdLoaded(ad);
            preload(context, sid);
            return;
        }
        // No ad was ready, so the listener reads the slot once a load reports; if that read still
        // finds none, the callback is never called.
        AdController.getInstance().loadAd(context, AdHelper.buildRequest(sid), new AdLoadListener() {
            @Override
            public void onAdLoaded(String loadedSid) {
                FunNativeAd loaded = getNativeAd(context, sid);
                if (loaded != null) {
                    callback.onAdLoaded(loaded);
                }
            }
        });
    }
}
