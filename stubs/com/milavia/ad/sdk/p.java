package com.milavia.ad.sdk;

/**
 * Stand-in for the maker's ad SDK: the renamed face of {@link AdLoadListener}; a = onAdLoaded.
 */
public class p extends AdLoadListener {

    public void a(String sid) {
    }

    @Override
    public void onAdLoaded(String sid) {
        a(sid);
    }
}
