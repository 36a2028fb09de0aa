/*
 * Sends any click on the attached view to the wrapped NativeResponse's permissionClick, whatever
 * view was tapped.
 */
package com.milavia.adapter.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.NativeResponse;

public final class PermissionClickListener implements View.OnClickListener {

    public final NativeResponse nativeResponse;

    public PermissionClickListener(NativeResponse nativeResponse) {
        this.nativeResponse = nativeResponse;
    }

    @Override
    public void onClick(View view) {
        nativeResponse.permissionClick();
    }
}
