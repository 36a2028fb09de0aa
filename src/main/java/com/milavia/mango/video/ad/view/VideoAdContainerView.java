package com.milavia.mango.video.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;

/**
 * A native ad row of the home and search lists; v shows the ad.
 */
public class VideoAdContainerView extends NativeAdView {

    public VideoAdContainerView(Context context) {
        super(context);
    }

    public VideoAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void v(FunNativeAd ad, AdShowListener listener) {
        render(ad, listener);
    }
}
