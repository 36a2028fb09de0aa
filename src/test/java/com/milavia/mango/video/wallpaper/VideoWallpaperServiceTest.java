/*
 * Walks the live wallpaper engine through the calls the system makes: choose a video, create the
 * surface, then show and hide the wallpaper. It checks that the engine's MediaPlayer loops the
 * video and plays only while the wallpaper is visible.
 */
package com.milavia.mango.video.wallpaper;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperServiceTest {

    @Test
    public void theWallpaperLoopsTheChosenVideoWhileItIsVisible() {
        String path = "/sdcard/Download/clip.mp4";
        // Registers the file as a 5 s clip with ShadowMediaPlayer, so the engine's player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5_000, 0));
        VideoWallpaper.setLiveWallpaper(Robolectric.setupActivity(Activity.class), path, 4096);

        WallpaperService.Engine engine = Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        // Read by field name through reflection, so renaming the engine's player field breaks this
        // line.
        MediaPlayer player = ReflectionHelpers.getField(engine, "player");
        // As on a device, a start while the player is still preparing would put it in its error state.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        engine.onVisibilityChanged(true);
        // Runs the preparation and start left on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        // Hiding the wallpaper pauses playback, and showing it again resumes it.
        engine.onVisibilityChanged(false);
        assertFalse(player.isPlaying());
        engine.onVisibilityChanged(true);
        assertTrue(player.isPlaying());
    }
}
