package com.milavia.mango.video;

import android.app.Application;

import com.bytedance.sdk.dp.DPSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.milavia.mango.video.net.AppSettings;

/**
 * The application: the app-wide Context, and the start-up of the libraries and SDKs the pages use.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        if (AppSettings.isDpSdkConfigPresent() || AppSettings.hasDpSdkConfig()) {
            DPSdk.init(this);
        }
    }
}
