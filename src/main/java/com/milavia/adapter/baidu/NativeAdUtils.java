/*
 * Checks whether a NativeResponse carries complete app-download details. It also declares
 * InteractionTag, an empty marker type used to carry native interaction state.
 */
package com.milavia.adapter.baidu;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

public class NativeAdUtils {

    public interface InteractionTag {

    }

    public static boolean hasAppInfo(NativeResponse nativeResponse) {
        return !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink());
    }
}
