/*
 * Robolectric tests of the HaoTu detail page, opened the way a channel row opens it, against the
 * backend from BackendRule. They check that the shared player that PlayerFactory keeps under
 * "video" sits in the page's player container and plays. They also check that the fullscreen
 * button moves it onto the window's decor view, and that finishing a video shows a panel whose
 * next button loads a locked recommendation, which plays after unlocking.
 */
package com.milavia.mango.video.haotu;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.helper.ViewMoveAnimator;
import com.milavia.mango.video.videoplayer.core.PlayerFactory;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HaoTuVideoDetailActivityTest {

    /**
     * A new rule runs for each test; its base url is also used to check the played link.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Opens the channel's first video as its row does: the shared player moves to the page.
     */
    private HaoTuVideoDetailActivity openFirstRow() {
        // Robolectric records the intent that start sends instead of launching it, so the test
        // builds the detail activity from that recorded intent itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Video video = new Video();
        video.videoId = "h101";
        video.title = "海边的早晨";
        HaoTuVideoDetailActivity.start(main, video, new ViewMoveAnimator.Point2(), false, false);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HaoTuVideoDetailActivity.class, intent).setup().get();
    }

    /**
     * All three checks are needed: the shared player could exist, or even play, while it still
     * sits in another page's container.
     */
    private static boolean playing(HaoTuVideoDetailActivity detail) {
        VideoPlayer<?> player = PlayerFactory.getInstance().get("video");
        return player != null && player.getParent() == detail.findViewById(R.id.player_container) && player.isPlaying();
    }

    @Test
    public void playsTheVideoAndListsRecommendations() throws Exception {
        HaoTuVideoDetailActivity detail = openFirstRow();
        await(() -> playing(detail));
        assertEquals("海边的早晨", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        RecyclerView recommendations = detail.findViewById(R.id.recycler_view);
        await(() -> recommendations.getAdapter().getItemCount() > 0);
        assertTrue(recommendations.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void theFullScreenButtonCoversTheDetailPage() throws Exception {
        HaoTuVideoDetailActivity detail = openFirstRow();
        await(() -> playing(detail));
        // The assertions follow the click at once, so the switch to fullscreen must happen within
        // the click itself.
        detail.findViewById(R.id.fullscreen).performClick();
        VideoPlayer<?> player = PlayerFactory.getInstance().get("video");
        assertTrue(player.isFullScreen());
        assertEquals(detail.getWindow().getDecorView(), player.getParent());
    }

    @Test
    public void finishingAVideoOffersTheNext() throws Exception {
        HaoTuVideoDetailActivity detail = openFirstRow();
        // The next video comes from the recommendations, which the stand-in answers apart from
        // the play link: both are in before the video runs to its end.
        RecyclerView recommendations = detail.findViewById(R.id.recycler_view);
        await(() -> playing(detail) && recommendations.getAdapter().getItemCount() > 0);
        VideoPlayer<?> player = PlayerFactory.getInstance().get("video");

        // Advancing the main looper's clock by 11 seconds lets the media reach its end, which
        // fires the completion listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(VideoPlayer.STATE_PLAYBACK_COMPLETED, player.getCurrentPlayState());
        // The panel whose visibility is checked is the parent of complete_container.
        View completeView = (View) detail.findViewById(R.id.complete_container).getParent();
        assertEquals(View.VISIBLE, completeView.getVisibility());
        completeView.findViewById(R.id.play_next).performClick();
        assertEquals("城市夜跑", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        // The next one is locked: its unlock button, then the reward ad, then it plays.
        View unlock = detail.findViewById(R.id.unlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        // Before unlocking, the new video is not started.
        assertFalse(player.isPlaying());
        unlock.performClick();
        // Waits because the reward ad and the loading of the new link finish later.
        await(player::isPlaying);
        // The private mediaPlayer field is read by reflection and its recorded data source is
        // compared with files/h102.mp4 on the backend, proving that the next video's link was
        // loaded.
        assertEquals(DataSource.toDataSource(backend.getBaseUrl() + "files/h102.mp4"),
                shadowOf((MediaPlayer) ReflectionHelpers.getField(player, "mediaPlayer")).getDataSource());
    }
}
