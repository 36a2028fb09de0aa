/*
 * One call carries both the chosen item and its position.
 */
package com.milavia.mango.video.s;

/**
 * A list row chosen: its item and position.
 */
public interface PositionCallback<T> {
    void onItemSelected(T item, int position);
}
