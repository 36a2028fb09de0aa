package com.milavia.ad.sdk;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Stand-in for the maker's ad SDK: a channel's own ad object behind a native ad, with the channel's
 * name.
 */
public class ChannelAd {

    public final String channel;
    public final Object ad;

    private ChannelAd(String channel, Object ad) {
        this.channel = channel;
        this.ad = ad;
    }

    public static ChannelAd createBaiduCpu(IBasicCPUData data) {
        return new ChannelAd("baidu_cpu", data);
    }

    public static ChannelAd createBaiduNative(NativeResponse response) {
        return new ChannelAd("baidu_native", response);
    }
}
