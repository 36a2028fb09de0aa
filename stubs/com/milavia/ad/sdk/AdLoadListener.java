package com.milavia.ad.sdk;

/**
 * Stand-in for the maker's ad SDK: told when a slot's ad has loaded or failed to load. Callers
 * override what they need.
 */
public class AdLoadListener {

    public void onAdLoaded(String sid) {
    }

    public void onError(String message) {
    }
}
