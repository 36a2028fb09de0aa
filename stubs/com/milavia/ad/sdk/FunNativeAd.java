package com.milavia.ad.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the maker's ad SDK: a loaded native ad that the app lays out itself. bindViews hands
 * the ad its container, the views that open it on a tap and its creative views; the ad reports its
 * showing and taps to the listener.
 */
public interface FunNativeAd {

    enum InteractionType {
        TYPE_DOWNLOAD, TYPE_BROWSE
    }

    String getTitle();

    String getDescription();

    String getIconUrl();

    List<String> getImageUrls();

    InteractionType getInteractionType();

    void bindViews(Context context, ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);
}
