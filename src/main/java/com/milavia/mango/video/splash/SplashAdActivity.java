/*
 * Starts a screen with no layout of its own that asks AdHelper to show one splash ad under the
 * given ad id, then finishes itself when the ad closes or fails, so the user returns to the
 * activity that called start().
 */
package com.milavia.mango.video.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.milavia.ad.sdk.AdShowListener;
import com.milavia.mango.video.base.BaseActivity;
import com.milavia.mango.video.m.AdHelper;

/**
 * 开屏广告页：显示一条开屏广告，广告关闭或出错后回到原来的页面。
 */
public class SplashAdActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SplashAdActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.showAd(this, "YOUR_SPLASH_AD_SID", new AdShowListener() {
            @Override
            public void onAdClose(String sid) {
                finish();
            }

            @Override
            public void onAdError(String sid) {
                finish();
            }
        });
    }
}
