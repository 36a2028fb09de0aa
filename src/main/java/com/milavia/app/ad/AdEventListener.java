package com.milavia.app.ad;

import com.milavia.ad.sdk.AdShowListener;

/**
 * The common module's listener of an ad being shown: onShow with the ad's channel, onError when no
 * ad could be shown, onSuccess once it was watched.
 */
public class AdEventListener extends AdShowListener {

    public void onShow(String sdk) {
    }

    public void onError(String sdk) {
    }

    public void onSuccess(String sdk) {
    }

    @Override
    public void onAdShow(String sid, String channel, String pid) {
        onShow(channel);
    }

    @Override
    public void onAdError(String sid) {
        onError(sid);
    }

    @Override
    public void onAdComplete(String sid) {
        onSuccess(sid);
    }
}
