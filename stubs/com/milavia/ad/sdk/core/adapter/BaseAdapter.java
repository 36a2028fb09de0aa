package com.milavia.ad.sdk.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.NativeAdInflater;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.ad.sdk.core.adapter.record.AdRecorder;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * Stand-in for the maker's ad SDK: the base of a channel adapter, which loads and shows one slot's
 * ads through its channel and reports what happens through the notify methods. The base keeps the
 * loaded channel ads and passes the events on: loads end in the load listeners in the order they
 * were asked for; a show reports to its show listener.
 */
public abstract class BaseAdapter {

    public final SlotConfig slotConfig;
    protected final AdReporter adReporter = new AdReporter();
    protected final AdRecorder adRecorder;
    protected String sid;
    protected AdShowListener showListener;
    private boolean showPending;
    private final Deque<Object> loadedAds = new ArrayDeque<>();
    private final Deque<AdLoadListener> loadListeners = new ArrayDeque<>();

    /**
     * The flags are channel capabilities that this stand-in does not use.
     */
    public BaseAdapter(SlotConfig slotConfig, boolean... flags) {
        this.slotConfig = slotConfig;
        adRecorder = createAdRecorder(slotConfig);
    }

    public final void load(Context context, AdRequest request, AdLoadListener listener) {
        sid = request.getSid();
        loadListeners.add(listener);
        loadInternal(context, request);
    }

    public final boolean isReady() {
        return !loadedAds.isEmpty();
    }

    public final void show(Activity activity, ViewGroup container, String sid, AdShowListener listener) {
        Object ad = loadedAds.poll();
        if (ad == null) {
            listener.onAdError(sid);
            return;
        }
        showListener = listener;
        showPending = true;
        if (!showInternal(activity, container, sid, ad)) {
            notifyError(0, "F:show failed");
        }
    }

    public final FunNativeAd takeNativeAd(Context context, String sid) {
        Object ad = loadedAds.poll();
        return ad == null ? null : createNativeAd(context, sid, ad);
    }

    public final void destroy() {
        for (Object ad = loadedAds.poll(); ad != null; ad = loadedAds.poll()) {
            destroyInternal(ad);
        }
    }

    protected abstract void loadInternal(Context context, AdRequest request);

    protected FunNativeAd createNativeAd(Context context, String sid, Object ad) {
        return null;
    }

    protected void destroyInternal(Object ad) {
    }

    protected boolean showInternal(Activity activity, ViewGroup container, String sid, Object ad) {
        return false;
    }

    protected boolean showNativeInternal(Activity activity, String sid, NativeAdInflater inflater, Object ad) {
        return false;
    }

    protected AdRecorder createAdRecorder(SlotConfig slotConfig) {
        return new AdRecorder(slotConfig);
    }

    protected void notifyLoadStart() {
        LogPrinter.debug("load started: %s", sid);
    }

    protected void notifyAdLoaded(Object ad) {
        notifyAdListLoaded(Collections.singletonList(ad));
    }

    protected void notifyAdListLoaded(List<?> ads) {
        loadedAds.addAll(ads);
        AdLoadListener listener = loadListeners.poll();
        if (listener != null) {
            listener.onAdLoaded(sid);
        }
    }

    /**
     * An error before a pending show is shown fails that show; any other fails the oldest load.
     */
    protected void notifyError(int code, String message) {
        LogPrinter.error(sid + " error " + code + ": " + message);
        if (showPending) {
            showPending = false;
            AdShowListener listener = showListener;
            showListener = null;
            listener.onAdError(sid);
            return;
        }
        AdLoadListener listener = loadListeners.poll();
        if (listener != null) {
            listener.onError(message);
        }
    }

    protected void notifyShown(Object ad) {
        showPending = false;
        if (showListener != null) {
            showListener.onAdShow(sid, slotConfig.ssp.type, slotConfig.pid);
        }
    }

    protected void notifyClicked() {
        LogPrinter.debug("clicked: %s", sid);
    }

    protected void notifyClosed() {
        AdShowListener listener = showListener;
        showListener = null;
        if (listener != null) {
            listener.onAdClose(sid);
        }
    }
}
