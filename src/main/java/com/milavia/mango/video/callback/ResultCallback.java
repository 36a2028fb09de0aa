package com.milavia.mango.video.callback;

/**
 * A {@link Callback} for a dialog's or a view's result.
 */
public interface ResultCallback<T> extends Callback<T> {
}
