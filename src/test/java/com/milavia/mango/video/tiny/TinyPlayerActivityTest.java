/*
 * Checks that TinyPlayerActivity.startFromComment opens a player that plays a CommentVideo with
 * its comments shown over it. The video URL points at a file that BackendRule's server serves. The
 * intent that the caller records is built into the player by hand. The test waits until the
 * TinyVideoView in player_container reports playing, then looks for the sheet under the tag
 * "Comment".
 */
package com.milavia.mango.video.tiny;

import android.app.Activity;
import android.view.ViewGroup;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.dialog.CommentDialogFragment;
import com.milavia.mango.video.entity.CommentVideo;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TinyPlayerActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void openedFromACommentPlaysTheVideoUnderItsComments() throws Exception {
        CommentVideo video = new CommentVideo();
        video.itemId = "v101";
        video.fileUrl = backend.getBaseUrl() + "files/v101.mp4";
        // A bare Activity is used only so the started intent gets recorded.
        Activity caller = Robolectric.setupActivity(Activity.class);
        TinyPlayerActivity.startFromComment(caller, video);
        TinyPlayerActivity player = Robolectric.buildActivity(TinyPlayerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        TinyVideoView videoView = (TinyVideoView) ((ViewGroup) player.findViewById(R.id.player_container)).getChildAt(0);
        await(videoView::isPlaying);
        assertTrue(player.getSupportFragmentManager().findFragmentByTag("Comment") instanceof CommentDialogFragment);
    }
}
