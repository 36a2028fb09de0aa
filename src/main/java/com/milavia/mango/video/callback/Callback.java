/*
 * A single-method interface, so a lambda can stand in for it.
 */
package com.milavia.mango.video.callback;

/**
 * Hands one result back to the caller.
 */
public interface Callback<T> {
    void call(T data);
}
