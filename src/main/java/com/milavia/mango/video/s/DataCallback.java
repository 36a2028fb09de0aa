package com.milavia.mango.video.s;

import com.milavia.mango.video.callback.Callback;

/**
 * A {@link Callback} for data that a request delivers.
 */
public interface DataCallback<T> extends Callback<T> {
}
