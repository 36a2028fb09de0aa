package com.milavia.ad.sdk;

/**
 * Stand-in for the maker's ad SDK: told what happens to an ad being shown. onAdShow gets the sid,
 * the channel (ssp type) and the channel's placement id; onAdComplete follows an ad watched to its
 * end (a reward ad: rewarded); onAdClose follows the ad's closing.
 */
public class AdShowListener {

    public void onAdShow(String sid, String channel, String pid) {
    }

    public void onAdClose(String sid) {
    }

    public void onAdError(String sid) {
    }

    public void onAdComplete(String sid) {
    }
}
