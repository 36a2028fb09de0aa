/*
 * Starts VideoDetailActivity the way the app does, through its static start on another activity,
 * then builds it from the captured intent. The test checks that the top player plays the given
 * video with its title, that the list below shows five feed items, and that tapping a row swaps
 * the title and the player's data source. The screen size is fixed at w360dp-h640dp.
 */
package com.milavia.mango.video.home;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class VideoDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void playsTheVideoListsTheFeedBelowAndPlaysATappedOne() throws Exception {
        Video video = new Video();
        video.itemId = "v101";
        video.title = "海边日落";
        // fileUrl points at the backend's files path, so playback reads from the test server.
        video.fileUrl = backend.getBaseUrl() + "files/v101.mp4";
        Activity caller = Robolectric.setupActivity(Activity.class);
        // As on a device, only a page the manifest declares opens.
        shadowOf(caller.getApplication()).checkActivities(true);
        VideoDetailActivity.start(caller, video);
        // start only queues an intent on the caller's shadow; the activity is built from that
        // intent and taken through setup by hand.
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // The player is taken as the first child of player_container.
        VideoPlayer<?> player = (VideoPlayer<?>) ((ViewGroup) detail.findViewById(R.id.player_container)).getChildAt(0);
        await(player::isPlaying);
        assertEquals("海边日落", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        // The feed's first page, without the video on show.
        assertEquals(5, list.getAdapter().getItemCount());

        // Tapping the first row makes it the video on show: the title must become "小猫午睡", and once
        // playing again the player's MediaPlayer must hold v102's URL. That MediaPlayer is read
        // from the private "mediaPlayer" field through reflection.
        list.getChildAt(0).performClick();
        assertEquals("小猫午睡", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        await(player::isPlaying);
        assertEquals(DataSource.toDataSource(backend.getBaseUrl() + "files/v102.mp4"),
                shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "mediaPlayer")).getDataSource());
    }
}
