package com.milavia.ad.sdk;

/**
 * Stand-in for the maker's ad SDK: told when a bound native ad is shown or tapped, with its sid,
 * channel (ssp type) and the channel's placement id.
 */
public interface AdInteractionListener {

    void onAdShow(String sid, String channel, String pid);

    void onAdClicked(String sid, String channel, String pid);
}
