package com.milavia.app.common.net;

import androidx.annotation.Nullable;

/**
 * The answer to one request of the common module, on the main thread.
 */
public interface ResultCallback<T> {

    void onSuccess(@Nullable T data);

    /**
     * isNetwork is true when the server was not reached, false when it answered with an error.
     */
    void onFailure(@Nullable Throwable error, boolean isNetwork);
}
