package com.milavia.app.ad.view;

import android.content.Context;

/**
 * A native ad row of the common module's lists.
 */
public class AdView extends AdContainerView {

    public AdView(Context context) {
        super(context);
    }
}
