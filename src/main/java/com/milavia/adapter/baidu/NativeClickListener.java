/*
 * Routes any clicked view to handleClick on the stored clickView, so the click is attributed to
 * that view rather than to the one tapped.
 */
package com.milavia.adapter.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class NativeClickListener implements View.OnClickListener {

    public final NativeResponse nativeResponse;
    public final View clickView;

    public NativeClickListener(NativeResponse nativeResponse, View clickView) {
        this.nativeResponse = nativeResponse;
        this.clickView = clickView;
    }

    @Override
    public void onClick(View view) {
        nativeResponse.handleClick(clickView);
    }

}
