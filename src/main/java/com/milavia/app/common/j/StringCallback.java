/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.milavia.app.common.j;

public interface StringCallback<T> {
    void call(T value);
}
