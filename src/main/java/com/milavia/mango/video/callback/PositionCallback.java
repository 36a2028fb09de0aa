/*
 * Like ItemClickCallback but without the clicked view; one method, so a lambda fits.
 */
package com.milavia.mango.video.callback;

/**
 * A tap on a player row, to open its item.
 */
public interface PositionCallback<T> {
    void onItemClick(T item, int position);
}
