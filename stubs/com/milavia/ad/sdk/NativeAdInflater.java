package com.milavia.ad.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the maker's ad SDK: lays out a native ad for a channel adapter, and names the views
 * that take taps and the creative views.
 */
public interface NativeAdInflater {

    ViewGroup inflate(FunNativeAd ad);

    List<View> getClickViews();

    List<View> getCreativeViews();
}
