/*
 * Each VideoEngine owns one MediaPlayer that draws onto its wallpaper surface. play releases any
 * old player, reads the current path and prepares a new player asynchronously, starting it from
 * the prepared callback. Visibility changes pause the player, resume it, or call play again when
 * the stored path has changed. Surface destruction releases the player.
 */
package com.milavia.mango.video.wallpaper;

import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The live wallpaper: plays the video that VideoWallpaper stored, silent and looping, while the
 * wallpaper is visible.
 */
public class VideoWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {

        private MediaPlayer player;
        /**
         * The path this engine last loaded, kept even when empty, so onVisibilityChanged can
         * notice a newly chosen video.
         */
        private String playing;
        /**
         * Set only by the prepared callback; resuming waits for it because start() is not valid
         * while the player is still preparing.
         */
        private boolean prepared;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            play(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (!visible) {
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            } else if (!TextUtils.equals(playing, VideoWallpaper.getPath())) {
                // Another video was chosen since this one started.
                play(getSurfaceHolder());
            } else if (player != null && prepared) {
                player.start();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            release();
            super.onSurfaceDestroyed(holder);
        }

        private void play(SurfaceHolder holder) {
            release();
            playing = VideoWallpaper.getPath();
            if (TextUtils.isEmpty(playing)) {
                // With no stored path the player stays null, and a later visible event with a path
                // set triggers play.
                return;
            }
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(playing);
                player.setLooping(true);
                player.setVolume(0, 0);
                player.setOnPreparedListener(mp -> {
                    prepared = true;
                    mp.start();
                });
                player.prepareAsync();
            } catch (IOException e) {
                // A path that cannot be opened leaves no player behind.
                release();
            }
        }

        private void release() {
            if (player != null) {
                player.release();
                player = null;
                prepared = false;
            }
        }
    }
}
