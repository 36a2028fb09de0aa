/*
 * Single-method interface passing the item together with its list position.
 */
package com.milavia.mango.video.callback;

/**
 * A player row asked to play its item in place.
 */
public interface IndexedCallback<T> {
    void onItemPlayNow(T item, int position);
}
