package com.milavia.ad.sdk.channel.model.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.milavia.ad.sdk.channel.baidu.R;

import java.util.List;

/**
 * Stand-in for the maker's ad SDK (Baidu channel): the view of a Baidu content ad with a small
 * image beside its title (layout fun_baidu_ad_native_cpu_small_img_view); the image is its
 * creative view.
 */
public class BaiduNativeCpuAdSmallImgView extends LinearLayout {

    private ImageView image;

    public BaiduNativeCpuAdSmallImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindData(IBasicCPUData data) {
        ((TextView) findViewById(R.id.ad_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.ad_source)).setText(data.getBrandName());
        image = findViewById(R.id.ad_img);
        List<String> urls = data.getImageUrls();
        image.setVisibility(urls == null || urls.isEmpty() ? GONE : VISIBLE);
        if (image.getVisibility() == VISIBLE) {
            Glide.with(this).load(urls.get(0)).into(image);
        }
    }

    public View getCreativeView() {
        return image;
    }
}
