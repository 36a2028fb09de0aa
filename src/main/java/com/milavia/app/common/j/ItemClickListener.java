/*
 * Callback for a click on a list row, given the clicked view, item and position.
 */
package com.milavia.app.common.j;

import android.view.View;

/**
 * RecyclerView Item点击事件监听
 */

public interface ItemClickListener<T> {

    void onItemClick(View v, T item, int pos);

}
