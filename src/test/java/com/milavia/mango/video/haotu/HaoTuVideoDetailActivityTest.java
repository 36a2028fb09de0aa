package com.milavia.mango.video.haotu;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.videoplayer.core.PlayerFactory;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.milavia.mango.video.haotu.HaotuScreens.currentChannel;
import static com.milavia.mango.video.haotu.HaotuScreens.row;
import static com.milavia.mango.video.haotu.HaotuScreens.titles;
import static com.milavia.mango.video.haotu.HaotuScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HaoTuVideoDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    private HaoTuVideoDetailActivity openFirstRow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoListFragment page = currentChannel(main);
        waitFor(() -> !titles(page).isEmpty());
        row(page, 0).itemView.findViewById(R.id.title).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HaoTuVideoDetailActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheVideoAndListsRecommendations() throws Exception {
        HaoTuVideoDetailActivity detail = openFirstRow();
        VideoPlayer<?> player = PlayerFactory.getInstance().get("video");
        waitFor(() -> player.getParent() == detail.findViewById(R.id.player_container) && player.isPlaying());
        assertEquals("海边的早晨", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        RecyclerView recommendations = detail.findViewById(R.id.recycler_view);
        waitFor(() -> recommendations.getAdapter().getItemCount() > 0);
        assertTrue(recommendations.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void finishingAVideoOffersTheNext() throws Exception {
        HaoTuVideoDetailActivity detail = openFirstRow();
        VideoPlayer<?> player = PlayerFactory.getInstance().get("video");
        waitFor(() -> player.getParent() == detail.findViewById(R.id.player_container) && player.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(VideoPlayer.STATE_PLAYBACK_COMPLETED, player.getCurrentPlayState());
        View completeView = (View) detail.findViewById(R.id.complete_container).getParent();
        assertEquals(View.VISIBLE, completeView.getVisibility());
        completeView.findViewById(R.id.play_next).performClick();
        assertEquals("城市夜跑", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        // The next one is locked: its unlock button, then the reward ad, then it plays.
        View unlock = detail.findViewById(R.id.unlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        assertFalse(player.isPlaying());
        unlock.performClick();
        waitFor(player::isPlaying);
        assertEquals(backend.getBaseUrl() + "files/h102.mp4", player.getUrl());
    }
}
