package com.milavia.mango.video.view.groupadapter;

import android.view.View;

/**
 * 标题点击回调
 */
public interface GroupClickListener {
    /**
     * 单击
     */
    void onGroupClick(View v, int groupPos);

    /**
     * 长按
     */
    void onGroupLongClick(View v, int groupPos);
}
