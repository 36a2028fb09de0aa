package com.milavia.app.common.baidu;

import android.content.Context;

import com.milavia.mango.video.news.NativeCpuView;

/**
 * A news row: the app's NativeCpuView under the name the common module uses.
 */
public class BaiduNewsItemView extends NativeCpuView {

    public BaiduNewsItemView(Context context) {
        super(context);
    }
}
