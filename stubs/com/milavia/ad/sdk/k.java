package com.milavia.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad SDK: the renamed face of {@link AdController} that the app also
 * calls: b() = getInstance, d() = getUserId, d(sid) = isAdReady, c = loadAd, b(..) = showAd,
 * e = destroyAd.
 */
public class k {

    private static final k INSTANCE = new k();

    public static k b() {
        return INSTANCE;
    }

    public static String d() {
        return AdController.getUserId();
    }

    public boolean d(String sid) {
        return AdController.getInstance().isAdReady(sid);
    }

    public void c(Context context, l request, p listener) {
        AdController.getInstance().loadAd(context, request, listener);
    }

    public void b(Activity activity, ViewGroup container, String sid, o listener) {
        AdController.getInstance().showAd(activity, container, sid, listener);
    }

    public void e(String sid) {
        AdController.getInstance().destroyAd(sid);
    }
}
