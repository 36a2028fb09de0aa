package com.milavia.ad.sdk.core.adapter.feature;

import android.content.Context;

/**
 * Stand-in for the maker's ad SDK: its features. This stand-in has none enabled.
 */
public class Features {

    public static final Feature DEFAULT = new Feature() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void prepare(Context context) {
        }
    };
}
