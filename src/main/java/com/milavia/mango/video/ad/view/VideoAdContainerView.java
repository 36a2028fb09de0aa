/*
 * A NativeAdView with both constructors, so it can be built in code or inflated from a layout with
 * attributes.
 */
package com.milavia.mango.video.ad.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A native ad row of the home and search lists; bind shows the ad.
 */
public class VideoAdContainerView extends NativeAdView {

    public VideoAdContainerView(Context context) {
        super(context);
    }

    public VideoAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
