/*
 * Supplies the shared behaviour of the app's activities through overridable switches: isImmersive
 * and useEventBus are read in onCreate, and useEventBus again in onDestroy, so they must return
 * the same value for an activity's whole life. Every activity result is also passed on to
 * VideoWallpaper, and toasts are dropped once the page is finishing or destroyed.
 */
package com.milavia.mango.video.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.milavia.mango.video.util.ToastUtils;
import com.milavia.mango.video.wallpaper.VideoWallpaper;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's activities: toasts, a check that the page can still be used, an immersive
 * status bar on request, and EventBus registration for the pages that subscribe.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isImmersive()) {
            // The layout-fullscreen flag lets content extend behind the status bar, and the stable
            // flag keeps insets from shifting as system bars show or hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the page during teardown; a
        // useEventBus result that changed since onCreate would leave registration and
        // unregistration unbalanced.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The live-wallpaper chooser answers the page that opened it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed for every request code and result, after the superclass has handled it.
        VideoWallpaper.onActivityResult(requestCode, resultCode);
    }

    /**
     * Lays the page out under the status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * Registers the page with EventBus while it exists.
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * True once the page is finishing or destroyed, when no view may be touched.
     */
    public boolean isPageInvalid() {
        return isFinishing() || isDestroyed();
    }

    public boolean isActivityDestroyed() {
        return isPageInvalid();
    }

    public void showToast(String message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    public void showToastWithDuration(String message, int duration) {
        if (!isPageInvalid()) {
            ToastUtils.showToastWithDuration(message, duration);
        }
    }
}
