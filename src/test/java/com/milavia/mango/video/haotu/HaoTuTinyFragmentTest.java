/*
 * Exercises the short-video pager on MainActivity's draw tab, plus the author page and
 * HaotuTinyPlayerActivity reached from it, with BackendRule serving the feed, files and settings.
 * openDrawTab clears any loaded draw ad, grants storage permission, taps the draw tab and waits
 * until the first page plays. Tests then turn pages in one of two ways: with swipe's smooth
 * scroll, or with an immediate scrollBy followed by a forced idle scroll state. They read pages
 * back through page, which only ever yields video holders. A download or wallpaper is checked from
 * several sides: the file on disk, the VideoDatabase record, and the toast, notification,
 * broadcast or chooser intent.
 */
package com.milavia.mango.video.haotu;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.ad.sdk.AdController;
import com.milavia.mango.video.App;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.db.VideoDatabase;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.wallpaper.VideoWallpaperService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The draw tab's short-video pager, from the start, against the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HaoTuTinyFragmentTest {

    /**
     * A fresh BackendRule for each test; await polls a condition until it holds.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private MainActivity activity;
    private RecyclerView pager;
    private TinyVideoAdapter adapter;

    @Before
    public void openDrawTab() throws Exception {
        // The ad SDK keeps its loaded ads: each test starts with no draw ad loaded.
        AdController.getInstance().destroyAd("YOUR_DRAW_AD_SID");
        // The permission is granted up front so downloads and wallpapers can write to shared
        // storage without a prompt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainTabs.tap selects the draw tab and returns its fragment, and that fragment's recycler
        // view is the pager.
        pager = MainTabs.tap(activity, R.string.tab_draw).getView().findViewById(R.id.recycler_view);
        adapter = (TinyVideoAdapter) pager.getAdapter();
        // A page's holder exists only after layout, and playback starts asynchronously, so both
        // are awaited.
        await(() -> page(0) != null && page(0).videoView.isPlaying());
    }

    @Test
    public void theFeedPlaysPageByPageAndLikes() throws Exception {
        assertEquals("跳舞的小女孩", adapter.getVideo(0).title);
        TinyVideoAdapter.VideoViewHolder first = page(0);
        // swipe(1) waits for page 1 to play, and the holder of page 0 must have stopped by then:
        // only one page plays at a time.
        swipe(1);
        assertEquals("日落延时", adapter.getVideo(1).title);
        assertFalse(first.videoView.isPlaying());

        TinyVideoAdapter.VideoViewHolder holder = page(1);
        // Sends four events 60 ms apart at the same point (down, up, down, up), which makes a
        // double tap, and the double tap likes the video.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
            holder.videoView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 60, action, 100, 300, 0));
        }
        assertTrue(adapter.getVideo(1).isLiked());
        // The like button toggles: unliking shows 429, and liking again shows 430, so the count
        // moves by one each way.
        holder.likeView.performClick();
        assertFalse(adapter.getVideo(1).isLiked());
        assertEquals("429", holder.likeView.getText().toString());
        holder.likeView.performClick();
        assertEquals("430", holder.likeView.getText().toString());
    }

    @Test
    public void anAdPageFollowsTheThirdPage() throws Exception {
        // Once the third page (index 2) is reached, the adapter grows from 3 to 5 items: an ad
        // entry at index 3, whose isTypeVideo() is true, and video u104 at index 4.
        swipe(1);
        swipe(2);
        await(() -> adapter.getItemCount() == 5);
        assertTrue(adapter.getVideo(3).isTypeVideo());
        assertEquals("u104", adapter.getVideo(4).videoId);
        // The ad page must be bound to an AdViewHolder and have a view added into it before the
        // wait ends.
        pager.smoothScrollBy(0, pager.getHeight());
        await(() -> pager.findViewHolderForAdapterPosition(3) instanceof TinyVideoAdapter.AdViewHolder
                && ((ViewGroup) pager.findViewHolderForAdapterPosition(3).itemView).getChildCount() > 0);
    }

    @Test
    public void downloadWritesTheFileWithItsNotificationAndRecord() throws Exception {
        // The more button starts the download of the first video.
        page(0).moreView.performClick();
        // The file path is Downloads, then the app folder, then a prefix followed by the absolute
        // hash of fileUrl and ".mp4", so one URL always maps to the same file name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "牛牛视频/牛牛视频_" + Math.abs(adapter.getVideo(0).fileUrl.hashCode()) + ".mp4");
        // queryWithPath(0, 10) returns up to ten recorded downloads, and this one download must
        // produce exactly one record.
        await(() -> VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).size() == 1);
        assertEquals("fake-video-bytes-u101", new String(Files.readAllBytes(file.toPath())));
        // The record's shareUrl holds the local path of the saved file.
        assertEquals(file.getPath(), VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).get(0).shareUrl);
        assertEquals("下载完成，已保存到" + file.getPath(), ShadowToast.getTextOfLatestToast());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("下载完成", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
        // The first broadcast is a media-scanner request for the new file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(App.getInstance()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void aDownloadThatEndsOnTheNextPageIsRecordedForItsOwnVideo() throws Exception {
        page(0).moreView.performClick();
        // The page turns at once, before the download's end comes in on the main thread.
        pager.scrollBy(0, pager.getHeight());
        pager.getLayoutManager().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).size() == 1);
        // The record must name u101, the video whose button was pressed, and not the video now on
        // screen.
        assertEquals("u101", VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).get(0).videoId);
    }

    @Test
    public void aFailedDownloadShowsItsToastAndRecordsNothing() throws Exception {
        // Points the first video at a file the backend does not serve, so the download fails.
        adapter.getVideo(0).fileUrl = backend.getBaseUrl() + "files/missing.mp4";
        page(0).moreView.performClick();
        await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).isEmpty());
    }

    @Test
    public void theWallpaperButtonOpensTheChooserAndRecordsTheWallpaper() throws Exception {
        // The wallpaper button starts the live-wallpaper chooser for VideoWallpaperService as an
        // activity for result.
        page(0).wallpaperView.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // Nothing is recorded until the chooser answers.
        assertTrue(VideoDatabase.getInstance().videoDao().queryByFunction(0, 10).isEmpty());

        // Once RESULT_OK comes back, the wallpaper record lists u101, and its shareUrl is a file
        // that exists.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        List<Video> wallpapers = VideoDatabase.getInstance().videoDao().queryByFunction(0, 10);
        assertEquals("u101", wallpapers.get(0).videoId);
        assertTrue(new File(wallpapers.get(0).shareUrl).isFile());
    }

    @Test
    public void theAuthorPageListsTheAuthorsVideosAndTheTinyPlayerPlaysTheTappedOne() throws Exception {
        // Tapping the avatar starts HaoTuAuthorActivity, and its intent is replayed into a real
        // activity.
        page(0).videoView.findViewById(R.id.avatar).performClick();
        Activity author = Robolectric.buildActivity(HaoTuAuthorActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView grid = author.findViewById(R.id.recycler_view);
        // The first page of the author's grid holds four videos, and the header's signature is
        // filled from the same response.
        await(() -> grid.getAdapter().getItemCount() == 4 && "爱旅行".contentEquals(((TextView) author.findViewById(R.id.sign)).getText()));
        assertEquals("小牛", ((TextView) author.findViewById(R.id.name)).getText().toString());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) author.findViewById(R.id.refresh_layout)).autoLoadMore();
        await(() -> grid.getAdapter().getItemCount() == 6);

        grid.scrollToPosition(5);
        await(() -> grid.findViewHolderForAdapterPosition(5) != null);
        // Tapping the sixth video opens HaotuTinyPlayerActivity on index 5, so the list it gets
        // holds all six videos and playback starts at the tapped one, u103.
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent intent = shadowOf(author).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(HaotuTinyPlayerActivity.class, intent).setup().get();
        RecyclerView list = player.findViewById(R.id.recycler_view);
        await(() -> list.findViewHolderForAdapterPosition(5) instanceof TinyVideoAdapter.VideoViewHolder
                && ((TinyVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(5)).videoView.isPlaying());
        assertEquals("u103", ((TinyVideoAdapter) list.getAdapter()).getVideo(5).videoId);
    }

    @Test
    public void theTinyPlayerRecordsADownloadForTheVideoItWasTappedOn() throws Exception {
        // Opens the player directly with a new ArrayList copy of the feed's videos under "data".
        Activity player = Robolectric.buildActivity(HaotuTinyPlayerActivity.class, new Intent(activity, HaotuTinyPlayerActivity.class)
                .putExtra("data", new ArrayList<>(adapter.getVideos()))).setup().get();
        RecyclerView list = player.findViewById(R.id.recycler_view);
        await(() -> list.findViewHolderForAdapterPosition(0) instanceof TinyVideoAdapter.VideoViewHolder
                && ((TinyVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).videoView.isPlaying());
        ((TinyVideoAdapter.VideoViewHolder) list.findViewHolderForAdapterPosition(0)).moreView.performClick();
        // As in the pager test, the page turns at once before the download ends, yet the record
        // must still name u101.
        list.scrollBy(0, list.getHeight());
        list.getLayoutManager().onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).size() == 1);
        assertEquals("u101", VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).get(0).videoId);
    }

    @Test
    public void aTapOnTheShownTabRefreshesAndAdVideosCarryANativeAd() throws Exception {
        // Stores KEY_TV_NAR as 1f before the reload, which the refreshed feed reads to mark all
        // four videos as ads.
        App.getInstance().getSharedPreferences(AppSettings.PREFS_NAME, 0).edit()
                .putFloat(AppSettings.KEY_TV_NAR, 1f).apply();
        // Tapping the tab that is already shown reloads its feed.
        drawTab().performClick();
        // The reloaded page marks every video for a native ad, where the first load marked one.
        // Its first video plays once its play link is in, and the ad cycle starts with it.
        await(() -> adapter.getVideos().stream().filter(Video::isAd).count() == 4
                && !TextUtils.isEmpty(adapter.getVideos().get(0).fileUrl)
                && page(0) != null && page(0).videoView.isPlaying());
        // The overlay comes and goes on a 10 s / 5 s cycle once an ad is loaded. A play link that
        // is still on its way comes in real time, so the wait has a real-time bound.
        long deadline = System.currentTimeMillis() + 10_000;
        // Advances the main looper in 100 ms virtual steps and sleeps 5 ms of real time between
        // them so background responses can arrive. It stops once adRoot holds a NativeAdView or
        // ten real seconds have passed, and the assertion after it then reports a timeout.
        while (!(page(0).adRoot.getChildAt(0) instanceof NativeAdView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        assertTrue(page(0).adRoot.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void aRefreshThatEndsDuringASwipePlaysTheNewFirstPage() throws Exception {
        long t = SystemClock.uptimeMillis();
        // A down event at y=500 and a move to y=300 drag the pager 200 px, which puts it in the
        // dragging state.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        assertEquals(RecyclerView.SCROLL_STATE_DRAGGING, pager.getScrollState());
        // The reloaded list stops the swipe before its pages are laid out.
        drawTab().performClick();
        await(() -> pager.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // The finger lifts only after the reload, and the pager must still settle and play the new
        // page 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        await(() -> page(0) != null && page(0).videoView.isPlaying());
    }

    private View drawTab() {
        return MainTabs.tab(activity, R.string.tab_draw);
    }

    /**
     * One smooth scroll of the pager's height; position is the index expected to play afterwards.
     */
    private void swipe(int position) throws InterruptedException {
        pager.smoothScrollBy(0, pager.getHeight());
        await(() -> page(position) != null && page(position).videoView.isPlaying());
    }

    private TinyVideoAdapter.VideoViewHolder page(int position) {
        // Yields null while pager is unset, when the position is not laid out, or when the holder
        // is an ad holder, so await conditions can poll it safely.
        RecyclerView.ViewHolder holder = pager == null ? null : pager.findViewHolderForAdapterPosition(position);
        return holder instanceof TinyVideoAdapter.VideoViewHolder ? (TinyVideoAdapter.VideoViewHolder) holder : null;
    }
}
