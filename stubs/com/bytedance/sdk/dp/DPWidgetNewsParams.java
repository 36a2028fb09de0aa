package com.bytedance.sdk.dp;

/**
 * Stand-in for the ByteDance DP SDK's (not served) settings of a news widget; a one-tab widget
 * shows channelCategory (default __all__).
 */
public class DPWidgetNewsParams {

    public int offscreenPageLimit = 1;
    public boolean allowDetailShowLock;
    public String channelCategory = "__all__";
    public IDPNewsListener listener;
    public IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams offscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
        return this;
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allowDetailShowLock) {
        this.allowDetailShowLock = allowDetailShowLock;
        return this;
    }

    public DPWidgetNewsParams channelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
