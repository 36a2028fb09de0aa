/*
 * Tests the me tab from MainActivity's start, using MeTabTest's helpers. It covers the header's
 * name and sign, history rows opening VideoDetailActivity or TinyPlayerActivity, each menu entry
 * opening its screen with the data saved through VideoDao, editing the name, and logout. Records
 * are saved before start() so the screens read them when built, and every screen is opened from
 * the same main activity.
 */
package com.milavia.mango.video.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.helper.WeChatHelper;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.tiny.TinyPlayerActivity;
import com.milavia.mango.video.wallpaper.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab from the app's start, logged in as the stand-in's user 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest extends MeTabTest {

    @Test
    public void meTabShowsTheUserAndTheHistoryWhichOpensTheRightPlayer() {
        // Saved before start so the tab lists them when built. The two videos differ only in
        // types: v102 with "10" must open VideoDetailActivity, and v101 with "20" must open
        // TinyPlayerActivity.
        VideoDao.saveHistory(video("v101", "20"));
        VideoDao.saveHistory(video("v102", "10"));
        View me = start();

        assertEquals("小牛", text(me, R.id.name));
        // The sign line is the welcome string formatted with the app name.
        assertEquals(main.getString(R.string.welcome, main.getString(R.string.app_name)), text(me, R.id.sign));
        RecyclerView history = me.findViewById(R.id.recycler_view);
        row(history, "title v102").performClick();
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(history, "title v101").performClick();
        assertEquals(TinyPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMenuEntryOpensItsScreenWithItsData() throws Exception {
        // Saves three different records: a download with a file path in shareUrl, a wallpaper
        // marked read, and a plain history entry.
        Video downloaded = video("v102", "20");
        downloaded.shareUrl = "/sdcard/Download/v102.mp4";
        VideoDao.saveDownload(downloaded);
        Video wallpaper = video("v103", "20");
        wallpaper.markRead();
        VideoDao.saveWallpaper(wallpaper);
        VideoDao.saveHistory(video("v101", "20"));
        View me = start();

        // The history screen must list all three ids, including v102 and v103, which were saved
        // only as a download and a wallpaper.
        RecyclerView history = open(me, R.id.history, HistoryActivity.class).findViewById(R.id.recycler_view);
        for (String id : new String[]{"v101", "v102", "v103"}) {
            assertNotNull(row(history, "title " + id));
        }
        // The download and wallpaper screens each show exactly the one record saved for them.
        assertEquals(1, count(open(me, R.id.download_record, DownloadRecordActivity.class)));
        assertEquals(1, count(open(me, R.id.my_wallpaper, WallpaperActivity.class)));
        // User 1001 likes v104 on the stand-in.
        MyLikeActivity likes = open(me, R.id.collect, MyLikeActivity.class);
        // Likes come from the server, so the list is awaited until it holds one row.
        await(() -> count(likes) == 1);
        View userInfo = open(me, R.id.avatar_area, UserInfoActivity.class).getWindow().getDecorView();
        assertEquals("小牛", text(userInfo, R.id.name));
        View settings = open(me, R.id.setting, SettingsActivity.class).getWindow().getDecorView();
        assertEquals(main.getString(R.string.lock_screen_random), text(settings, R.id.lock_tip));
        View about = open(me, R.id.about, AboutActivity.class).getWindow().getDecorView();
        // The version line is the version string formatted with "1.0.0".
        assertEquals(main.getString(R.string.version, "1.0.0"), text(about, R.id.version));
        PublishActivity publish = open(me, R.id.publish, PublishActivity.class);
        // PublishActivity's two fragments are added asynchronously, so the test waits until both
        // exist.
        await(() -> publish.getSupportFragmentManager().getFragments().size() == 2);
    }

    @Test
    public void aNameEditIsStoredAndShowsInTheHeader() {
        View me = start();
        UserInfoActivity userInfo = open(me, R.id.avatar_area, UserInfoActivity.class);
        userInfo.findViewById(R.id.nameTip).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input);

        // The dialog itself turns down a blank name.
        input.setText("  ");
        // With only spaces, the ok tap must show the please_input toast, keep the dialog open and
        // leave the stored name as "小牛".
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(main.getString(R.string.please_input), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("小牛", AppSettings.getUserName());

        // A valid name must close the dialog and show up in the stored name, the user info screen
        // and the me tab view that was already built, without a restart.
        input.setText("大牛");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("大牛", AppSettings.getUserName());
        assertEquals("大牛", text(userInfo.getWindow().getDecorView(), R.id.name));
        assertEquals("大牛", text(me, R.id.name));
    }

    @Test
    public void logoutClearsTheUser() {
        View me = start();
        UserInfoActivity userInfo = open(me, R.id.avatar_area, UserInfoActivity.class);
        // Logout asks for confirmation; the ok button of the latest dialog confirms it.
        userInfo.findViewById(R.id.logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        // Confirming must finish the screen, end the login, set name and avatar to empty strings,
        // and make the me tab header fall back to not_login.
        assertTrue(userInfo.isFinishing());
        assertFalse(WeChatHelper.isLoggedIn());
        assertEquals("", AppSettings.getUserName());
        assertEquals("", AppSettings.getUserAvatar());
        assertEquals(main.getString(R.string.not_login), text(me, R.id.name));
    }
}
