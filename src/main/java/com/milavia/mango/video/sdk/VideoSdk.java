/*
 * Eager singleton whose Interactor hands out the full-screen ad id and whose getDownloadPath names
 * the shared downloads folder.
 */
package com.milavia.mango.video.sdk;

import android.os.Environment;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.App;

import java.io.File;

/**
 * What the app hands the common module's video pages: the ad slot they show and the folder their
 * downloads go to, as the app's own pages.
 */
public class VideoSdk {

    /**
     * Built when the class loads, so getInstance always returns this one object.
     */
    private static final VideoSdk INSTANCE = new VideoSdk();

    private final Interactor interactor = new Interactor();

    public static VideoSdk getInstance() {
        return INSTANCE;
    }

    public Interactor getInteractor() {
        return interactor;
    }

    /**
     * Downloads/<app name>.
     */
    public String getDownloadPath() {
        // The public Downloads directory plus the app_name string as a subfolder; nothing here
        // creates the folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator + App.getInstance().getString(R.string.app_name);
    }

    public static class Interactor {

        /**
         * The full-screen video ad that unlocks a video.
         */
        public String getFullscreenVideoSid() {
            // Returns the same constant on every call.
            return "YOUR_REWARD_VIDEO_SID";
        }
    }
}
