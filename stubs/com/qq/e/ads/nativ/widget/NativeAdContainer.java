package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Tencent GDT's native ad container (com.qq.e), which no registry serves: the
 * FrameLayout that holds a native ad's views.
 */
public class NativeAdContainer extends FrameLayout {

    /**
     * Only a Context constructor here, unlike GDT's class, which layouts can also declare in XML.
     */
    public NativeAdContainer(Context context) {
        super(context);
    }
}
