/*
 * setLiveWallpaper saves the chosen path in AppSettings under KEY_PATH, then opens the system
 * live-wallpaper chooser for VideoWallpaperService; the service reads the path back through
 * getPath. The calling activity must forward onActivityResult here, and UpdateEvent is posted only
 * for the last request code passed in.
 */
package com.milavia.mango.video.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.o.UpdateEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态壁纸：把一个视频文件交给系统的动态壁纸选择页，设好后由 VideoWallpaperService 循环播放。
 */
public class VideoWallpaper {

    static final String KEY_PATH = "wallpaper_path";

    /**
     * -1 means no chooser result is awaited; being static, it holds only the latest request.
     */
    private static int pendingRequest = -1;

    /**
     * Stores the video for the wallpaper service and opens the system's chooser on it; the chooser
     * answers the activity under requestCode.
     */
    public static void setLiveWallpaper(Activity activity, String path, int requestCode) {
        // Stored before the chooser opens so the service finds the path when it is started.
        AppSettings.putCache(KEY_PATH, path);
        pendingRequest = requestCode;
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(activity, VideoWallpaperService.class));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The chooser's answer: RESULT_OK means the wallpaper was set, which UpdateEvent tells the
     * pages.
     */
    public static void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == pendingRequest && resultCode == Activity.RESULT_OK) {
            // Cleared on success, so a second result with the same code posts nothing.
            pendingRequest = -1;
            EventBus.getDefault().post(new UpdateEvent());
        }
    }

    static String getPath() {
        return AppSettings.getCache(KEY_PATH);
    }
}
