package com.milavia.adapter.baidu;

/**
 * The state of one bound Baidu native ad: its adapter, the ad, and whether it was shown and
 * clicked before.
 */
public final class NativeAdInteraction implements NativeAdUtils.InteractionTag {

    public final BaiduNativeAdapter adapter;
    public final Object ad;
    public boolean shown;
    public boolean clicked;

    public NativeAdInteraction(BaiduNativeAdapter adapter, Object ad) {
        this.adapter = adapter;
        this.ad = ad;
    }
}
