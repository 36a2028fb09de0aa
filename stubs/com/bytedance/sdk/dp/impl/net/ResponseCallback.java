package com.bytedance.sdk.dp.impl.net;

import androidx.annotation.Nullable;

/**
 * Stand-in for the ByteDance DP SDK's (not served) answer of a request, on the main thread.
 */
public interface ResponseCallback<T> {

    void onError(int code, String message, @Nullable T response);

    void onSuccess(T response);
}
