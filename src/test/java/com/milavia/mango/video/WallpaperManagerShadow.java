/*
 * Replaces WallpaperManager's behaviour under Robolectric with a shadow whose one implemented
 * method reports wallpapers as supported.
 */
package com.milavia.mango.video;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's wallpaper service, for the tests (registered in robolectric.properties): Robolectric
 * 4.18.1's own shadow of WallpaperManager names a class that SDK 35 lacks
 * (android.app.wallpaper.WallpaperDescription), so any use of WallpaperManager fails with it. This
 * device supports wallpapers.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {

    /**
     * Always true, so app code that checks support goes ahead as on a device that has it.
     */
    @Implementation
    protected boolean isWallpaperSupported() {
        return true;
    }
}
