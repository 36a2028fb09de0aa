/*
 * A NativeAdView that can only be built in code, through its single context constructor.
 */
package com.milavia.mango.video.ad.view;

import android.content.Context;

/**
 * A native ad row of the horizontal video feed.
 */
public class VideoPlayAdView extends NativeAdView {

    public VideoPlayAdView(Context context) {
        super(context);
    }
}
