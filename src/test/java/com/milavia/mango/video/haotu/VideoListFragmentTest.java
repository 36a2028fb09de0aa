/*
 * Robolectric tests of the channel list page, each run against the server set up by BackendRule.
 * Each test starts its own MainActivity, takes the VideoListFragment on screen through
 * HaotuScreens.currentChannel, and waits for rows before acting on them, so no view state is
 * shared between tests. The tests cover tab titles taken from a cached channel list on the next
 * start, playing a row, paging, a locked row, downloading into VideoDatabase (also after the
 * activity is destroyed), opening the detail page, and the retry view shown when the server's
 * signing secret differs.
 */
package com.milavia.mango.video.haotu;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.App;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.StartApp;
import com.milavia.mango.video.db.VideoDatabase;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.videoplayer.core.PlayerFactory;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.milavia.mango.video.BackendRule.await;
import static com.milavia.mango.video.haotu.HaotuScreens.currentChannel;
import static com.milavia.mango.video.haotu.HaotuScreens.position;
import static com.milavia.mango.video.haotu.HaotuScreens.retryView;
import static com.milavia.mango.video.haotu.HaotuScreens.row;
import static com.milavia.mango.video.haotu.HaotuScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {

    /**
     * JUnit only applies rule fields that are public; the last test also uses it to change the
     * server's secret.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * setup() takes the activity through create, start and resume, so its fragments have views by
     * the time the helpers search them.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeTabListsTheServersChannelsFromTheNextStart() throws Exception {
        // The first start builds its tabs before any channel reply has been cached, so only the
        // first two titles are checked and "美食" must be absent.
        List<String> first = tabTitles(start());
        assertEquals(Arrays.asList("推荐", "搞笑"), first.subList(0, 2));
        assertFalse(first.contains("美食"));
        // Without this wait the second start could build its tabs before the "haotu_channels"
        // cache entry exists and still show the old list.
        await(() -> AppSettings.getCache("haotu_channels") != null);

        // A fresh activity reads the cached list when it builds its tabs, so the third channel now
        // follows the first two.
        assertEquals(Arrays.asList("推荐", "搞笑", "美食"), tabTitles(start()).subList(0, 3));
    }

    /**
     * Returns the tab texts in tab order; a tab whose text is null would throw in toString().
     */
    private static List<String> tabTitles(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    @Test
    public void channelFillsPlaysARowAndLoadsMore() throws Exception {
        MainActivity activity = start();
        VideoListFragment page = currentChannel(activity);
        // The rows arrive asynchronously, so the four-title check must wait until the list is no
        // longer empty.
        await(() -> !titles(page).isEmpty());
        assertEquals(Arrays.asList("海边的早晨", "城市夜跑", "山里的小溪", "老街小吃"), titles(page));

        VideoAdapter.ViewHolder holder = row(page, 0);
        // The click goes to start_play inside the row's control overlay; the shared player keyed
        // "video" in PlayerFactory must move into this holder's container and start, and the
        // overlay must become GONE.
        holder.itemControl.findViewById(R.id.start_play).performClick();
        VideoPlayer<?> player = PlayerFactory.getInstance().get("video");
        await(() -> player.getParent() == holder.container && player.isPlaying());
        assertEquals(View.GONE, holder.itemControl.getVisibility());

        SmartRefreshLayout refresh = page.getView().findViewById(R.id.refresh_layout);
        // autoLoadMore appends the next page, so the list grows from 4 to 6 titles and the new
        // sixth entry (index 5) is "草原骑行".
        refresh.autoLoadMore();
        await(() -> titles(page).size() == 6);
        assertEquals("草原骑行", titles(page).get(5));
    }

    @Test
    public void lockedRowPlaysAfterTheRewardAd() throws Exception {
        VideoListFragment page = currentChannel(start());
        await(() -> !titles(page).isEmpty());
        // The row is found by its title rather than a fixed index, so the test does not depend on
        // the order the server returns.
        int position = position(page, "城市夜跑");
        Video video = page.adapter.getItem(position);
        VideoAdapter.ViewHolder holder = row(page, position);
        assertTrue(video.isLocked());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.label).getVisibility());

        // On a locked row the play tap goes through the reward ad first; the test only sees the
        // outcome: playing, the video unlocked and the label hidden.
        holder.itemControl.findViewById(R.id.start_play).performClick();
        VideoPlayer<?> player = PlayerFactory.getInstance().get("video");
        await(() -> player.getParent() == holder.container && player.isPlaying());
        assertFalse(video.isLocked());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.label).getVisibility());
    }

    @Test
    @Config(application = StartApp.Host.class)
    public void downloadOnARowSavesTheFileAndRecordsIt() throws Exception {
        // Grants storage write permission on the shadow application, so the download is not
        // stopped by a permission check.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoListFragment page = currentChannel(start());
        await(() -> !titles(page).isEmpty());
        row(page, position(page, "海边的早晨")).itemView.findViewById(R.id.download).performClick();
        // Completion shows up as exactly one record in queryWithPath(0, 10); that record's
        // shareUrl holds the saved file's path, and the file must contain the bytes the server
        // sent for h101.
        await(() -> VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).size() == 1);
        String path = VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).get(0).shareUrl;
        assertEquals("fake-video-bytes-h101", new String(Files.readAllBytes(Paths.get(path))));
    }

    @Test
    @Config(application = StartApp.Host.class)
    public void aDownloadStillEndsWellAfterTheAppIsClosed() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        VideoListFragment page = currentChannel(controller.get());
        await(() -> !titles(page).isEmpty());
        row(page, position(page, "海边的早晨")).itemView.findViewById(R.id.download).performClick();
        // The activity is paused, stopped and destroyed right after the tap, before the file
        // arrives, yet the record must still appear. Tying the download to the activity's lifetime
        // would fail this test.
        controller.pause().stop().destroy();
        await(() -> VideoDatabase.getInstance().videoDao().queryWithPath(0, 10).size() == 1);
    }

    @Test
    public void tappingARowOpensItsDetailPage() throws Exception {
        MainActivity activity = start();
        VideoListFragment page = currentChannel(activity);
        await(() -> !titles(page).isEmpty());
        // The tap goes to the title, not to play, and must start HaoTuVideoDetailActivity with the
        // row's Video under "data". The default true in getBooleanExtra makes a missing "is_new"
        // extra fail the last check.
        row(page, 0).itemView.findViewById(R.id.title).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HaoTuVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("h101", ((Video) intent.getSerializableExtra("data")).videoId);
        assertFalse(intent.getBooleanExtra("is_new", true));
    }

    @Test
    public void badSignatureShowsTheRetryViewAndRetryLoads() throws Exception {
        // The server now signs with a different secret than the app, so the first load fails and
        // the page shows its retry view in place of the list.
        backend.getServer().setHaotuSecret("ANOTHER_KEY");
        VideoListFragment page = currentChannel(start());
        ViewGroup container = (ViewGroup) page.getView();
        await(() -> retryView(container) != null);
        assertEquals("加载失败，点击重试", retryView(container).getText().toString());

        // The secret is restored before the tap, so the retried load succeeds and the retry view
        // is removed once titles arrive.
        backend.getServer().setHaotuSecret("YOUR_SECRET_KEY");
        retryView(container).performClick();
        await(() -> !titles(page).isEmpty());
        assertNull(retryView(container));
    }
}
