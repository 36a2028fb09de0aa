/*
 * Runs VideoPlayer against Robolectric's ShadowMediaPlayer, which plays only sources that have
 * registered media info and moves playback on as the main looper's clock is advanced. setUp builds
 * one player in a full-size frame, with a PlayerControlLayout holding a control bar and a
 * completion view. It records every state change and completion callback in events, so a test can
 * check the exact order of notifications. The tests cover playing to the end, a source that fails
 * to load, a retry after such a failure, and entering and leaving full screen.
 */
package com.milavia.mango.video.videoplayer.core;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.player.custom.ui.CompleteView;
import com.milavia.mango.video.player.custom.ui.ControlBarView;
import com.milavia.mango.video.player.custom.ui.PlayerControlLayout;
import com.milavia.mango.video.player.custom.ui.PrepareView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * A loopback address that ShadowMediaPlayer serves from the media info registered in setUp, so
     * nothing is fetched.
     */
    private static final String URL = "http://127.0.0.1/files/clip.mp4";

    private Activity activity;
    private VideoPlayer<?> player;
    private PlayerControlLayout controller;
    private CompleteView completeView;
    /**
     * Filled by both listeners in call order: "state n" for each play state, and "complete" and
     * "next" from the completion view.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Registers URL as a 30 000 ms clip that prepares with no delay. Any address without media
        // info fails to load.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        player = new VideoPlayer<>(activity);
        controller = new PlayerControlLayout(activity);
        controller.addComponent(new ControlBarView(activity));
        completeView = new CompleteView(activity);
        completeView.setOnCompleteListener(new CompleteView.OnCompleteListener() {
            @Override
            public void onComplete() {
                events.add("complete");
            }

            @Override
            public void onPlayNext() {
                events.add("next");
            }
        });
        controller.addComponent(completeView);
        // -1 for both sizes is MATCH_PARENT, so the player fills the container. The container is
        // also the row the player must return to after full screen.
        container.addView(player, new FrameLayout.LayoutParams(-1, -1));
        player.setVideoController(controller);
        player.setPlayerListener(new VideoPlayer.PlayerListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                events.add("state " + playState);
            }
        });
    }

    @Test
    public void playsThroughToTheEndAndOffersTheNext() {
        player.setUrl(URL);
        player.start();
        // Runs the preparation and start left on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        // While playing, the control bar's bottom container is expected on screen.
        assertEquals(View.VISIBLE, controller.findViewById(R.id.bottom_container).getVisibility());

        player.pause();
        assertEquals(VideoPlayer.STATE_PAUSED, player.getCurrentPlayState());
        player.resume();
        assertTrue(player.isPlaying());

        // 31 s of looper time runs past the 30 s clip, so the shadow reports completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(VideoPlayer.STATE_PLAYBACK_COMPLETED, player.getCurrentPlayState());
        assertEquals(View.VISIBLE, completeView.getVisibility());
        completeView.findViewById(R.id.play_next).performClick();
        // The list holds two state changes on start and one each on pause and resume. Then comes
        // the completion view's callback, which arrives before the completed state reaches the
        // player listener, and next follows only after the click.
        assertEquals("[state 1, state 3, state 4, state 3, complete, state 5, next]", events.toString());
    }

    @Test
    public void unknownMediaEndsInTheErrorStateWithThePlayButtonBack() {
        PrepareView prepareView = new PrepareView(activity);
        controller.attachControl(prepareView, true);
        // No media info is registered for this address, so loading it fails.
        player.setUrl("http://127.0.0.1/files/missing.mp4");
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoPlayer.STATE_ERROR, player.getCurrentPlayState());
        // After the error, the prepare view offers its start button again and hides its loading
        // indicator.
        assertEquals(View.VISIBLE, prepareView.findViewById(R.id.start_play).getVisibility());
        assertEquals(View.GONE, prepareView.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void playAfterAnErrorLoadsTheVideoAgain() {
        player.setUrl("http://127.0.0.1/files/late.mp4");
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VideoPlayer.STATE_ERROR, player.getCurrentPlayState());
        // Media info for the address appears only after the first attempt has failed, so the
        // second start has to load the source afresh to play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/files/late.mp4"), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        player.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
    }

    @Test
    public void fullScreenCoversTheWindowAndBackReturnsTheRow() {
        ViewGroup row = (ViewGroup) player.getParent();
        // Full screen reparents the player into the window's decor view.
        player.startFullScreen();
        assertTrue(player.isFullScreen());
        assertEquals(activity.getWindow().getDecorView(), player.getParent());
        // The first back press leaves full screen, is consumed and puts the player back in its
        // row. The second finds nothing to undo and returns false.
        assertTrue(player.handleBackPressed());
        assertEquals(row, player.getParent());
        assertFalse(player.handleBackPressed());
    }
}
