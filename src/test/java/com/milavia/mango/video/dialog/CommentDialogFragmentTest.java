/*
 * Drives the comment sheet that TinyPlayerActivity opens, with BackendRule serving comments and
 * replies and taking posts and deletions. openSheet sets up every test: it starts the player for
 * video v101, which has two comments, taps its comment button and waits until the sheet's list
 * shows rows. The helpers sheet, list, row and rowText look up the fragment tagged "Comment" again
 * on each call, so they always see the current sheet and never a cached view. Posting goes through
 * send, which fills the latest CommentInputDialog and taps its send button. Whether a tap on the
 * input asks for login depends only on the AppSettings values the test sets beforehand.
 */
package com.milavia.mango.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.entity.Comment;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.tiny.TinyPlayerActivity;
import com.milavia.mango.video.view.groupadapter.GroupRecyclerAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.milavia.mango.video.BackendRule.await;
import static com.milavia.mango.video.BackendRule.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment sheet of a video, opened from the tiny player, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommentDialogFragmentTest {

    /**
     * A fresh BackendRule for each test; its static await and fetch helpers poll conditions and
     * call the API synchronously.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private TinyPlayerActivity activity;
    private Video video;

    @Before
    public void openSheet() throws Exception {
        video = new Video();
        video.itemId = "v101";
        // Two is the starting count that the posting test expects to become three.
        video.commentNum = 2;
        // start is called from a plain activity so the shadow catches the intent it builds, and
        // that intent, with all its extras, is replayed into a real TinyPlayerActivity.
        Activity caller = Robolectric.setupActivity(Activity.class);
        TinyPlayerActivity.start(caller, video);
        activity = Robolectric.buildActivity(TinyPlayerActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.comment).performClick();
        // The comments load asynchronously and list() is null until the fragment has a view, so
        // the condition checks for null first.
        await(() -> list() != null && list().getChildCount() > 0);
    }

    @Test
    public void postingACommentAsksForLoginThenShowsItOnTopAndOnTheServer() throws Exception {
        // No access token is set at this point, so tapping the input opens LoginDialog rather than
        // the input dialog.
        assertEquals("太美了", rowText(0, R.id.comment));
        sheet().findViewById(R.id.input).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);

        // With a token and a name set, the same tap now opens the CommentInputDialog that send
        // requires.
        AppSettings.setAccessToken("token-1001");
        AppSettings.setUserName("小牛");
        sheet().findViewById(R.id.input).performClick();
        send("好看");
        // The post completes asynchronously and the new comment is inserted at position 0, ahead
        // of the served one.
        await(() -> "好看".equals(rowText(0, R.id.comment)));
        assertEquals("小牛", rowText(0, R.id.name));
        // The player's comment button shows the updated count: 2 from the video plus the one
        // posted gives "3".
        assertEquals("3", ((TextView) activity.findViewById(R.id.comment)).getText().toString());
        // Reads page 1 of v101's comments straight from the API, so the server also has the new
        // comment at its head.
        assertEquals("好看", fetch(ApiClient.getApi().getCommentList("v101", 1)).commentList.get(0).content);
    }

    @Test
    public void aReplyShowsUnderItsCommentAndCountsOnTheComment() throws Exception {
        AppSettings.setAccessToken("token-1001");
        AppSettings.setUserName("小牛");
        // Tapping "more" on the first comment loads its reply below it, which takes the list from
        // one row to two.
        row(0).findViewById(R.id.more).performClick();
        await(() -> list().getChildCount() == 2);
        assertEquals("同感", rowText(1, R.id.comment));

        // Tapping the reply row opens the input dialog aimed at that reply. Both sides of the
        // "reply" name line are the user set above, because the replied-to reply was posted under
        // that name.
        row(1).performClick();
        send("我也觉得");
        await(() -> list().getChildCount() == 3);
        assertEquals("我也觉得", rowText(1, R.id.comment));
        assertEquals("小牛 回复 小牛", rowText(1, R.id.name));
        // The reply to a reply counts on the comment it sits under.
        assertEquals(2, ((GroupRecyclerAdapter<Comment, ?, ?>) list().getAdapter()).getGroup(0).commentNum);
        // The reply list fetched with arguments (1, 1) now holds the served reply and the new one,
        // so its size is 2.
        assertEquals(2, fetch(ApiClient.getApi().getReplyList(1, 1)).commentList.size());
    }

    @Test
    public void deletingOwnReplyRemovesItFromSheetAndServer() throws Exception {
        AppSettings.setAccessToken("token-1001");
        row(0).findViewById(R.id.more).performClick();
        await(() -> list().getChildCount() == 2);
        // A long press on the reply opens a ShareDialog that acts as a menu with a delete action.
        // Only a token is set here, and that is enough for the delete.
        row(1).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ShareDialog);
        menu.findViewById(R.id.delete).performClick();
        // Deleting takes the list back from two rows to the single comment.
        await(() -> list().getChildCount() == 1);
        assertEquals(activity.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertTrue(fetch(ApiClient.getApi().getReplyList(1, 1)).commentList.isEmpty());
    }

    @Test
    public void aLongPressOnACommentOpensOnlyItsMenu() {
        AppSettings.setAccessToken("token-1001");
        View row = row(0);
        // Builds the long press from raw events: a down event, one second of main-looper time so
        // the long-press timeout fires, then an up event at 1000 ms.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog must still be the menu, so the up event opened nothing on top of it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        AppSettings.setAccessToken("token-1001");
        sheet().findViewById(R.id.input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input)).setText("   ");
        input.findViewById(R.id.send).performClick();
        // Unlike in send, the dialog stays open and the send button stays enabled, so no request
        // was started.
        assertTrue(input.isShowing());
        assertTrue(input.findViewById(R.id.send).isEnabled());
    }

    @Test
    public void aFailedPostSaysSoAndLetsTheUserRetry() throws Exception {
        // The backend does not know this token, so the post fails.
        AppSettings.setAccessToken("token-unknown");
        sheet().findViewById(R.id.input).performClick();
        Dialog input = send("好看");
        await(() -> activity.getString(R.string.comment_send_fail).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the input dialog stays open with send enabled again, so the same text
        // can be resent.
        assertTrue(input.isShowing());
        assertTrue(input.findViewById(R.id.send).isEnabled());
    }

    @Test
    public void draggingTheSheetDownClosesIt() {
        View sheet = sheet();
        // A down event at y=100 followed by moves and an up event at y=600 drags the sheet 500 px
        // downward. After the looper idles, the fragment is gone from the manager.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, action == MotionEvent.ACTION_DOWN ? 100 : 600, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Comment") == null);
    }

    /**
     * Requires the latest dialog to be the input dialog, which means input was just tapped with a
     * token set. The button turns disabled while the request runs, and the dialog is returned for
     * further checks.
     */
    private Dialog send(String text) {
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof CommentInputDialog);
        ((EditText) input.findViewById(R.id.input)).setText(text);
        input.findViewById(R.id.send).performClick();
        assertFalse(input.findViewById(R.id.send).isEnabled());
        return input;
    }

    private View sheet() {
        CommentDialogFragment fragment = (CommentDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Comment");
        return fragment.getView();
    }

    /**
     * Returns null while the fragment has no view, and openSheet's wait relies on that.
     */
    private RecyclerView list() {
        return sheet() == null ? null : sheet().findViewById(R.id.recycler_view);
    }

    private View row(int position) {
        // Idling first applies pending adapter and layout updates; findViewByPosition returns null
        // for positions that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list().getLayoutManager().findViewByPosition(position);
    }

    private String rowText(int position, int id) {
        View row = row(position);
        // Returns null rather than failing when the row is not laid out yet, so await conditions
        // can keep polling it.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
