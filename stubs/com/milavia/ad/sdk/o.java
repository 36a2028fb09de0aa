package com.milavia.ad.sdk;

/**
 * Stand-in for the maker's ad SDK: the renamed face of {@link AdShowListener}; a = onAdShow,
 * d = onAdError, e = onAdComplete.
 */
public class o extends AdShowListener {

    public void a(String sid, String channel, String pid) {
    }

    public void d(String sid) {
    }

    public void e(String sid) {
    }

    @Override
    public void onAdShow(String sid, String channel, String pid) {
        a(sid, channel, pid);
    }

    @Override
    public void onAdError(String sid) {
        d(sid);
    }

    @Override
    public void onAdComplete(String sid) {
        e(sid);
    }
}
