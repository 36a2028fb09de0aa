package com.milavia.ad.sdk.core.adapter.feature;

import android.content.Context;

/**
 * Stand-in for the maker's ad SDK: an optional SDK feature that an adapter prepares before loading
 * when it is enabled.
 */
public interface Feature {

    boolean isEnabled();

    void prepare(Context context);
}
