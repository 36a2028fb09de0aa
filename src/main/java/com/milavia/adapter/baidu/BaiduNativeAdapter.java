/*
 * Loads Baidu feed ads for one slot and reports each step through adReporter. loadInternal asks
 * the SDK for ads and turns its answer into either an ad list or an error. createNativeAd wraps
 * each NativeResponse for callers, and bindNativeViews ties a shown ad's views to the SDK. The
 * static helpers let the package's interaction and click listeners reach the adapter's reporter
 * and its shown, error and clicked notifications.
 */
package com.milavia.adapter.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.milavia.ad.sdk.AdInteractionListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.core.adapter.AdReporter;
import com.milavia.ad.sdk.core.adapter.BaseAdapter;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.List;

/**
 * Adapter that loads Baidu native (feed) ads as NativeResponse objects and hands them to callers
 * as BaiduNativeAd objects, which the callers lay out themselves.
 */
public class BaiduNativeAdapter extends BaseAdapter {

    public BaiduNativeAdapter(SlotConfig imprSlot) {
        super(imprSlot, true, false);
    }

    @Override
    public void loadInternal(Context ctx, AdRequest req) {
        adReporter.recordLoadStart(req, slotConfig);
        // The manager gets the application context rather than ctx itself, and slotConfig.pid
        // names the Baidu placement.
        BaiduNativeManager manager = new BaiduNativeManager(ctx.getApplicationContext(), slotConfig.pid);
        manager.loadFeedAd(new RequestParameters.Builder().build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogPrinter.trace();
                // A null or empty list counts as no fill and is reported as error code 0, so
                // listeners never receive an empty ad list.
                if (null == list || list.isEmpty()) {
                    adReporter.recordLoadFailed("NoFill");
                    notifyError(0, "NoFill");
                } else {
                    adReporter.recordLoadSucceed();
                    notifyAdListLoaded(list);
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                LogPrinter.error("onNativeFail code: " + code + ", message: " + message);
                adReporter.recordLoadError(code);
                notifyError(code, message);
            }
        });
        // Load start is announced after the request has been issued, not before it.
        notifyLoadStart();
    }

    @Override
    public FunNativeAd createNativeAd(Context ctx, String slotId, Object obj) {
        // obj must be a NativeResponse from this adapter's loads; any other type fails with a
        // ClassCastException.
        return new BaiduNativeAd((NativeResponse) obj, slotId, slotConfig, this);
    }

    /**
     * Registers the container with the SDK, which then reports exposure and clicks to this
     * adapter; taps on the click views open the ad. The listener hears onAdShow at bind time.
     */
    public void bindNativeViews(NativeResponse response, String slotId, ViewGroup adView, List<View> clickViews, AdInteractionListener listener) {
        adReporter.recordShowStart();
        // Each binding gets its own interaction state, which tracks whether this ad has been shown
        // and clicked.
        NativeAdInteraction interaction = new NativeAdInteraction(this, response);
        response.registerViewForInteraction(adView, clickViews, null, new NativeInteractionListener(interaction, null, response));
        // Each click view gets its own listener, which replaces any click listener the view
        // already had.
        for (View view : clickViews) {
            view.setOnClickListener(new NativeClickListener(response, view));
        }
        // The show is reported to the caller at bind time, with the SSP type passed as the
        // channel.
        listener.onAdShow(slotId, slotConfig.ssp.type, slotConfig.pid);
    }

    /**
     * All three reporter accessors return the same adReporter.
     */
    static AdReporter showReporterOf(BaiduNativeAdapter adapter) {
        return adapter.adReporter;
    }

    static AdReporter showFailReporterOf(BaiduNativeAdapter adapter) {
        return adapter.adReporter;
    }

    static AdReporter clickReporterOf(BaiduNativeAdapter adapter) {
        return adapter.adReporter;
    }

    static void dispatchShown(BaiduNativeAdapter adapter, Object ad) {
        adapter.notifyShown(ad);
    }

    static void dispatchError(BaiduNativeAdapter adapter, int code, String message) {
        adapter.notifyError(code, message);
    }

    static void dispatchClicked(BaiduNativeAdapter adapter) {
        adapter.notifyClicked();
    }
}
