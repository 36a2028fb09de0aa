/*
 * A native ad view that adds nothing to NativeAdView but its single context constructor.
 */
package com.milavia.mango.video.ad.view;

import android.content.Context;

/**
 * A native ad in the news and tiny-video lists.
 */
public class AdView extends NativeAdView {

    public AdView(Context context) {
        super(context);
    }
}
