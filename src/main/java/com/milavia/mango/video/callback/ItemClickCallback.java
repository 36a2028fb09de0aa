/*
 * A single-method interface, so a lambda can serve as the click handler.
 */
package com.milavia.mango.video.callback;

import android.view.View;

/**
 * A click on a list row: the view clicked, the row's item and its position.
 */
public interface ItemClickCallback<T> {
    void onItemClick(View view, T item, int position);
}
