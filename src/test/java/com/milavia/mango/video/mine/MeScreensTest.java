/*
 * Tests what the screens opened from the me tab do. The tests cover deleting selected downloads
 * and history entries in edit mode, setting a saved wallpaper again, choosing the lock screen
 * type, and the comment list with its review states and long-press delete. Each test saves its
 * records through VideoDao or relies on the server's data, calls start(), then opens the screen
 * with MeTabTest.open.
 */
package com.milavia.mango.video.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.tiny.TinyPlayerActivity;
import com.milavia.mango.video.wallpaper.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the screens the me tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest extends MeTabTest {

    @Test
    public void recordPagesTakeTheSelectedVideosOffTheirRecord() throws Exception {
        // A real temporary file is the download's path, so the test can check that deleting the
        // record also deletes the file.
        File file = File.createTempFile("v102", ".mp4");
        Video downloaded = video("v102", "20");
        downloaded.shareUrl = file.getPath();
        VideoDao.saveDownload(downloaded);
        VideoDao.saveHistory(video("v101", "20"));
        View me = start();

        DownloadRecordActivity downloads = open(me, R.id.download_record, DownloadRecordActivity.class);
        // Edit mode, then select_all; the button's label must flip to select_un_all once
        // everything is selected.
        downloads.findViewById(R.id.edit).performClick();
        downloads.findViewById(R.id.select_all).performClick();
        assertEquals(main.getString(R.string.select_un_all), text(downloads.getWindow().getDecorView(), R.id.select_all));
        // Delete must empty the list and remove the file, while v102 stays in the history.
        downloads.findViewById(R.id.delete).performClick();
        assertEquals(0, count(downloads));
        assertFalse(file.exists());
        // Still watched: the video stays in the history.
        assertTrue(historyIds().contains("v102"));

        HistoryActivity history = open(me, R.id.history, HistoryActivity.class);
        history.findViewById(R.id.edit).performClick();
        // Idling after the edit tap, and again after delete, lets the list redraw before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        // In edit mode the row tap marks v101, so delete removes only it and leaves v102 in the
        // history.
        row(list, "title v101").performClick();
        history.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(row(list, "title v101"));
        assertFalse(historyIds().contains("v101"));
        assertTrue(historyIds().contains("v102"));
    }

    @Test
    public void aWallpaperIsSetAgainFromMyWallpapers() throws Exception {
        File file = File.createTempFile("v103", ".mp4");
        Video wallpaper = video("v103", "20");
        wallpaper.shareUrl = file.getPath();
        wallpaper.markRead();
        VideoDao.saveWallpaper(wallpaper);
        WallpaperActivity wallpapers = open(start(), R.id.my_wallpaper, WallpaperActivity.class);

        ((RecyclerView) wallpapers.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Tapping the saved wallpaper must start an activity for result with the system's
        // CHANGE_LIVE_WALLPAPER action.
        Intent chooser = shadowOf(wallpapers).getNextStartedActivityForResult().intent;
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", chooser.getAction());
    }

    @Test
    public void settingsAreStored() {
        SettingsActivity settings = open(start(), R.id.setting, SettingsActivity.class);

        // lock_type opens a choice dialog; choosing video must close it and set lock_tip to
        // lock_screen_video.
        settings.findViewById(R.id.lock_type).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.video).performClick();
        assertFalse(choice.isShowing());
        assertEquals(main.getString(R.string.lock_screen_video), text(settings.getWindow().getDecorView(), R.id.lock_tip));
    }

    @Test
    public void myCommentsShowTheirReviewAndALongPressDeletesOne() throws Exception {
        PublishActivity publish = open(start(), R.id.publish, PublishActivity.class);
        ((ViewPager) publish.findViewById(R.id.view_pager)).setCurrentItem(1);
        View page = null;
        for (Fragment fragment : publish.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCommentFragment) {
                page = fragment.requireView();
            }
        }
        RecyclerView comments = page.findViewById(R.id.recycler_view);
        // On the stand-in user 1001's comments are 4 (rejected), 3 (under review) and 2 (published).
        await(() -> comments.getChildCount() == 3);
        View rejected = comments.getChildAt(0);
        assertEquals(main.getString(R.string.comment_status_reject), text(rejected, R.id.status));
        assertEquals(main.getString(R.string.reason_format, "含有广告"), text(rejected, R.id.reason));
        assertEquals(main.getString(R.string.comment_status_review), text(comments.getChildAt(1), R.id.status));
        assertEquals(main.getString(R.string.comment_status_published), text(comments.getChildAt(2), R.id.status));

        // A plain click opens TinyPlayerActivity; a long press opens a popup, and clicking its
        // content view deletes the comment.
        rejected.performClick();
        assertEquals(TinyPlayerActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
        rejected.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        // After the delete the adapter holds 2 items, the delete_success toast shows, and the
        // first row now has the comment "猫咪好可爱".
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals(main.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals("猫咪好可爱", text(comments.getChildAt(0), R.id.comment));
    }
}
