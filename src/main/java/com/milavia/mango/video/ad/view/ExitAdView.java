/*
 * A native ad view that swaps in the exit dialog's own layout through getLayoutId; everything else
 * is inherited from NativeAdView.
 */
package com.milavia.mango.video.ad.view;

import android.content.Context;

import com.hnzht.video.niuniu.R;

/**
 * The native ad of the exit dialog, with its exit button (R.id.exit).
 */
public class ExitAdView extends NativeAdView {

    public ExitAdView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ad_exit_view;
    }
}
