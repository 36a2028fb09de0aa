/*
 * Subclasses implement onSuccess and onError; overriding onResponse lets a caller read the
 * envelope's code and message itself and skip that routing.
 */
package com.milavia.mango.video.net;

import androidx.annotation.Nullable;

/**
 * Result of a backend call. onResponse receives the envelope and by default hands its data to
 * onSuccess, or its error to onError; the flag of onError is true for a network failure.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(@Nullable T data);

    public abstract void onError(@Nullable Throwable e, boolean networkError);

    public void onResponse(ApiResponse<T> response) {
        CallbackUtils.handleResult(this, response);
    }
}
