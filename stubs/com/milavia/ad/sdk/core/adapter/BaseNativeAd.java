package com.milavia.ad.sdk.core.adapter;

import android.view.View;

import com.milavia.ad.sdk.ChannelAd;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;

/**
 * Stand-in for the maker's ad SDK: the base of a channel's native ad.
 */
public abstract class BaseNativeAd implements FunNativeAd {

    public final String sid;
    protected final SlotConfig slotConfig;

    public BaseNativeAd(String sid, SlotConfig slotConfig) {
        this.sid = sid;
        this.slotConfig = slotConfig;
    }

    public abstract ChannelAd getChannelAd();

    public abstract View getMediaView();
}
