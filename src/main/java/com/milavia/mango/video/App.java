/*
 * Sets itself as the static instance first. It then starts image loading, the common module with
 * CommonConfig, the content SDK when it is configured, and the anti-fraud SDK. Last, it registers
 * callbacks that show or hide a floating ad as detail pages resume and pause. CommonConfig reads
 * App.getInstance, so the instance must be set before AppCore receives that config.
 */
package com.milavia.mango.video;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.milavia.app.common.AppCore;
import com.milavia.mango.video.helper.BaiduAdHelper;
import com.milavia.mango.video.ks.FloatingAdHelper;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.util.LogUtils;

import app.antifraud.library.AntiFraudCallback;
import app.antifraud.library.AntiFraudOptions;
import app.antifraud.library.AntiFraudSDK;
import app.antifraud.library.RiskType;

/**
 * The application: the app-wide Context, and the start-up of the libraries and SDKs the pages use.
 */
public class App extends Application {

    /**
     * Null until onCreate runs.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        AppCore.getInstance().init(this, new CommonConfig());
        // DPSdk starts only when one of the two config checks passes; otherwise it is never
        // initialized here.
        if (AppSettings.isDpSdkConfigPresent() || AppSettings.hasDpSdkConfig()) {
            DPSdk.init(this);
        }
        // The device report goes out once the anti-fraud SDK has the device's id; its verdict is
        // only logged.
        AntiFraudSDK.getInstance().init(this, new AntiFraudOptions(), new AntiFraudCallback() {
            @Override
            public void SMInitFinish() {
            }

            @Override
            public void onResult(RiskType riskType, String msg) {
                // Only the risk type and message are logged; nothing waits on the verdict.
                LogUtils.printInfo("AntiFraud", riskType + " " + msg);
            }
        });
        registerActivityLifecycleCallbacks(new AdPageCallbacks());
    }

    /**
     * Floats a native ad at the bottom of the content SDKs' detail pages while they are shown.
     */
    private static class AdPageCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Baidu pages are checked first, so a page that matches both helpers gets only the
            // Baidu ad.
            if (BaiduAdHelper.isBaiduActivity(activity)) {
                BaiduAdHelper.showNativeAd(activity);
            } else if (FloatingAdHelper.isFragmentActivity7(activity)) {
                // The tick is counted before the float ad is shown, on every resume.
                FloatingAdHelper.onAdTick();
                FloatingAdHelper.showFloatAd(activity);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // Pause runs the same checks in the same order as resume, so each page gets the hide
            // call that matches its show.
            if (BaiduAdHelper.isBaiduActivity(activity)) {
                BaiduAdHelper.dismissAd();
            } else if (FloatingAdHelper.isFragmentActivity7(activity)) {
                FloatingAdHelper.hideAdOnPause(activity);
            }
        }

        /**
         * The remaining lifecycle events need no ad handling.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
