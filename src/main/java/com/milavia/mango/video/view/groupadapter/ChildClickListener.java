/*
 * Receives a click or long click on a child view together with its group and child positions.
 */
package com.milavia.mango.video.view.groupadapter;

import android.view.View;

/**
 * 子项点击监听器
 */
public interface ChildClickListener {
    void onChildClick(View v, int groupPos, int childPos);

    void onChildLongClick(View v, int groupPos, int childPos);
}
