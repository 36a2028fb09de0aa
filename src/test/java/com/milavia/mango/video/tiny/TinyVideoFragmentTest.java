/*
 * Drives MainActivity's tiny tab against BackendRule's feed on a 360x640 dp screen, where one page
 * fills the list's height. openTinyTab sets the ad flag in preferences before the activity starts,
 * taps the tab and waits for the first rows. page(n) returns the VideoAdapter2 holder at adapter
 * position n, or null when that position is not laid out. The tests cover playback while swiping,
 * paging, where a draw ad goes, likes that need a login, the comment sheet, and a download that
 * must be recorded for the video it began on.
 */
package com.milavia.mango.video.tiny;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.ad.sdk.AdController;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.db.VideoDatabase;
import com.milavia.mango.video.dialog.CommentDialogFragment;
import com.milavia.mango.video.dialog.LoginDialog;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.player.custom.ui.TinyVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.milavia.mango.video.BackendRule.await;
import static com.milavia.mango.video.BackendRule.fetch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tiny tab from the app's start, on the backend stand-in's feed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TinyVideoFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Used only as the key passed to AdController.isAdReady.
     */
    private static final String DRAW_AD_SID = "6061001935-207226240";

    private MainActivity main;
    private View screen;
    private RecyclerView list;

    /**
     * The draw ads that the feed inserts only when adEnabled.
     */
    private void openTinyTab(boolean adEnabled) throws Exception {
        // commit() writes synchronously, so the flag is set before MainActivity is built and reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS_NAME, 0).edit()
                .putBoolean(AppSettings.KEY_AD_ENABLED, adEnabled).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = MainTabs.tap(main, R.string.tab_tiny).getView();
        list = screen.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
    }

    private VideoAdapter2.VideoViewHolder page(int position) {
        return (VideoAdapter2.VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void playsTheFeedSwipesToTheNextAndLoadsMore() throws Exception {
        openTinyTab(false);
        TinyVideoView first = page(0).videoView;
        await(first::isPlaying);
        // One page of the feed holds 6 videos.
        assertEquals(6, list.getAdapter().getItemCount());

        list.smoothScrollToPosition(1);
        await(() -> page(1) != null && page(1).videoView.isPlaying());
        // Swiping to the next page stops the previous page's player.
        assertTrue(!first.isPlaying());

        SmartRefreshLayout refreshLayout = screen.findViewById(R.id.refresh_layout);
        refreshLayout.autoLoadMore();
        // Load more appends one page, so 6 + 6 = 12 rows.
        await(() -> list.getAdapter().getItemCount() == 12);
        // The stand-in's feed has one page, so the next one it names is the first again.
        assertEquals(1, AppSettings.getCommonVideoPageIndexNew());

        // As a user does, the next pull waits for the footer to go.
        await(() -> refreshLayout.getState() == RefreshState.None);
        // Refresh replaces the rows with a single page of 6 rather than adding to them.
        refreshLayout.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 6 && page(0) != null && page(0).videoView.isPlaying());
    }

    @Test
    public void aDrawAdGoesRightAfterTheSecondToLastPage() throws Exception {
        openTinyTab(true);
        // The test waits until the ad is ready, so one is available when the scroll reaches the
        // slot.
        await(() -> AdController.getInstance().isAdReady(DRAW_AD_SID));
        list.smoothScrollToPosition(4);
        await(() -> list.getAdapter().getItemCount() == 7);
        // Videos fill positions 0 to 5. Reaching position 4, the second-to-last, puts the ad at 5:
        // the count becomes 7, type 1 is the ad, and the last video moves to 6 as type 0.
        assertEquals(1, list.getAdapter().getItemViewType(5));
        assertEquals(0, list.getAdapter().getItemViewType(6));
    }

    @Test
    public void likeAsksForLoginThenLikesOnTheServer() throws Exception {
        openTinyTab(false);
        TextView like = page(0).likeButton;
        like.performClick();
        // Without a login, the tap only opens LoginDialog, and the count stays at its starting 1.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertEquals("1", like.getText().toString());

        // The login completes asynchronously, hence the await on isLoggedIn.
        WeChatHelper.loginWithWeChat("wx-code-1001");
        await(WeChatHelper::isLoggedIn);
        // A double tap on the video likes it.
        long t = SystemClock.uptimeMillis();
        // Four events 60 ms apart alternate down and up at one point, which makes two taps within
        // 180 ms that share a downTime.
        for (int i = 0; i < 4; i++) {
            int action = i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            page(0).videoView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 60, action, 100, 300, 0));
        }
        // The shown count rises at once, before the server has recorded the like.
        assertEquals("2", like.getText().toString());
        // Polls the server up to 100 times, 20 ms apart (about 2 s), until it reports 2 likes.
        for (int i = 0; i < 100 && serverLikes("v101") != 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(2, serverLikes("v101"));
        // Now that the user is logged in, taps toggle the like: the first unlikes to 1, the next
        // likes again to 2.
        like.performClick();
        assertEquals("1", like.getText().toString());
        like.performClick();
        assertEquals("2", like.getText().toString());
    }

    @Test
    public void theCommentButtonOpensTheSheetOfThatVideo() throws Exception {
        openTinyTab(false);
        // Index 1 of getCompoundDrawables is the top drawable, so the button must carry an icon
        // above its text.
        assertNotNull(page(0).commentButton.getCompoundDrawables()[1]);
        page(0).commentButton.performClick();
        // idle runs the pending fragment transaction, so the sheet can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommentDialogFragment sheet = (CommentDialogFragment) main.getSupportFragmentManager().findFragmentByTag("Comment");
        RecyclerView comments = sheet.getView().findViewById(R.id.recycler_view);
        await(() -> comments.getChildCount() > 0);
        assertEquals("太美了", ((TextView) comments.getChildAt(0).findViewById(R.id.comment)).getText().toString());

        // The second video's only comment is under review, so nobody sees it.
        list.scrollToPosition(1);
        // idle lays out position 1, so page(1) returns a holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", page(1).commentButton.getText().toString());
    }

    @Test
    public void aDownloadThatEndsOnTheNextPageIsRecordedForItsOwnVideo() throws Exception {
        // The storage permission is granted up front, so the download needs no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTinyTab(false);
        // The more button starts the download of page 0's video.
        page(0).moreButton.performClick();
        // The page turns at once, before the download's end comes in on the main thread.
        list.scrollBy(0, list.getHeight());
        // Telling the layout manager that scrolling is idle makes the page change take effect now,
        // before the download ends.
        list.getLayoutManager().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // queryWithPath(0, 10) reads up to 10 downloaded records. Exactly one must appear, and it
        // must be v101, not the video now on screen.
        await(() -> VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).size() == 1);
        assertEquals("v101", VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).get(0).getId());
    }

    /**
     * Looks the video up in page 1 of the "test" feed and returns the server's praiseNum for it.
     * If the id is missing from that page, an AssertionError naming the id is thrown.
     */
    private static long serverLikes(String videoId) throws Exception {
        for (Video video : fetch(ApiClient.getApi().fetchVideos("test", 1)).materialList) {
            if (video.itemId.equals(videoId)) {
                return video.praiseNum;
            }
        }
        throw new AssertionError(videoId);
    }
}
