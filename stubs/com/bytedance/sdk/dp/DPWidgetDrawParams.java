package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Stand-in for the ByteDance DP SDK's (not served) settings of a draw widget.
 */
public class DPWidgetDrawParams {

    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDPAdListener adListener;
    public IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
