/*
 * Opens home-tab channels that are filled by external content SDKs, and checks their lists,
 * refresh, opening, downloading and play reporting. openChannel builds a fresh MainActivity and
 * selects the tab whose text matches. It then idles the looper and returns the resumed page found
 * through HaotuScreens, keeping the activity so that started intents can be checked.
 */
package com.milavia.mango.video.haotu;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.video.niuniu.R;
import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.ks.HorizontalVideoFragment;
import com.milavia.mango.video.p.HorizontalFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The content SDKs' horizontal video feeds, shown as channels of the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalChannelsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by openChannel, which each test must call before reading it.
     */
    private MainActivity activity;

    @Test
    public void ksChannelListsKsVideosWithAHotVideoRefreshesOpensOneAndDownloadsOne() throws Exception {
        HorizontalVideoFragment page = (HorizontalVideoFragment) openChannel("热门视频");
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        // A hot video of the backend, which can be downloaded, heads the eight KS videos, with an
        // ad row before the 2nd and after every 3rd.
        assertEquals(12, list.getAdapter().getItemCount());
        // Only the hot video row shows the more button, because only that row can be downloaded.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).getVisibility());
        String firstKsVideo = title(list, 2);
        assertTrue(firstKsVideo.startsWith("快手横版视频"));

        // A pull to refresh replaces the list with the next KS page.
        ((SmartRefreshLayout) page.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        // The refresh is done once the row at position 2 shows a different title, and the total
        // stays at 12.
        await(() -> !firstKsVideo.equals(title(list, 2)));
        assertEquals(12, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Tapping an SDK row starts the SDK's own activity class.
        assertEquals(BaseFragmentActivity.FragmentActivity7.class.getName(), opened.getComponent().getClassName());

        // The permission is granted just before the download so it can write to the shared
        // Downloads folder.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.more).performClick();
        // A locked video is unlocked first, by a reward ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("下载完成"));
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "牛牛视频");
        // The app folder under Downloads must contain a non-empty file.
        assertTrue(folder.listFiles()[0].length() > 0);
    }

    @Test
    public void csjChannelPlaysATappedVideo() {
        HorizontalFragment page = (HorizontalFragment) openChannel("精选视频");
        // The widget of one category shows just its list.
        ViewGroup widget = (ViewGroup) page.getChildFragmentManager().getFragments().get(0).getView();
        ListView list = (ListView) widget.getChildAt(0);
        assertTrue(list.getAdapter().getCount() > 0);
        // Clicking item 0 must log exactly one play report under the FunReportSdk tag.
        list.performItemClick(null, 0, 0);
        assertEquals(1, ShadowLog.getLogsForTag("FunReportSdk").stream()
                .filter(item -> item.msg.startsWith("csj_horizontal_video_play")).count());
        // The SDK's reporter files the play under the news feed's category and entrance.
        assertEquals(1, ShadowLog.getLogsForTag("DPEvent").stream()
                .filter(item -> item.msg.contains("\"category_name\":\"hotsoon_draw_news\"")
                        && item.msg.contains("\"enter_from\":\"click_huoshan_news\"")).count());
    }

    private Fragment openChannel(String name) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab, shown at the start.
        HaoTuFragment home = (HaoTuFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        // Selects every tab whose text equals the name; if none matches, the default channel stays
        // shown.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Idling lets the selected page become resumed, which is what shownChannel looks for.
        shadowOf(Looper.getMainLooper()).idle();
        return HaotuScreens.shownChannel(activity);
    }

    private static String title(RecyclerView list, int position) {
        // Reads the title of a row that is already laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }
}
