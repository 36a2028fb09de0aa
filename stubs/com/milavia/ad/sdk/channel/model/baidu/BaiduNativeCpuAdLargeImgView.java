package com.milavia.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the maker's ad SDK (Baidu channel): the view of a Baidu content ad with a large
 * image under its title (layout fun_baidu_ad_native_cpu_large_img_view).
 */
public class BaiduNativeCpuAdLargeImgView extends BaiduNativeCpuAdSmallImgView {

    public BaiduNativeCpuAdLargeImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
