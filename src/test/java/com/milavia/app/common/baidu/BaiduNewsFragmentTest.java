/*
 * Shows BaiduNewsFragment in MainActivity and checks its first channel fragment. It covers the
 * news and ad rows, the refresh tip, pull-to-refresh restoring page one, load more appending page
 * two as a single insert, and the tap-to-retry view when the news app id is empty. Fake time is
 * moved on with idleFor so that delayed work runs.
 */
package com.milavia.app.common.baidu;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.app.common.R;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.net.AppSettings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaiduNewsFragmentTest {

    /**
     * Shown in the app's container, the page lists its first channel's news with ad slots;
     * pull-to-refresh reloads page one, and load more appends page two.
     */
    @Test
    public void showsTheChannelsNewsRefreshesToPageOneAndLoadsMore() {
        BaiduNewsFragment page = show();
        // The first child fragment is taken as the first channel's page.
        BaiduNewsChannelFragment channel = (BaiduNewsChannelFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = channel.getView().findViewById(R.id.recycler_view);
        SmartRefreshLayout refreshLayout = channel.getView().findViewById(R.id.refresh_layout);
        // 15 news and 5 ad slots: before the 2nd, 5th, 8th, 11th and 14th news.
        assertEquals(20, list.getAdapter().getItemCount());
        // Titles name the channel, page and item, so row 0 holds page 1's first item, ahead of the
        // first ad.
        assertEquals("频道1022 第1页 第1条", title(list, 0));
        assertEquals("为你推荐了15条新资讯", ((TextView) channel.getView().findViewById(R.id.refresh_tip)).getText().toString());

        // Refresh reloads page one, so the count and the first title are unchanged; 3 s of fake
        // time lets the refresh finish.
        page.refresh();
        idle(Duration.ofSeconds(3));
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("频道1022 第1页 第1条", title(list, 0));

        List<String> changes = new ArrayList<>();
        // Registered after the refresh, so only load more's notifications are recorded.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                changes.add("inserted " + positionStart + " " + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                changes.add("changed " + positionStart + " " + itemCount);
            }
        });
        refreshLayout.autoLoadMore();
        idle(Duration.ofSeconds(3));
        assertEquals(40, list.getAdapter().getItemCount());
        // One insert of 20 rows at position 20: page two adds 15 news and 5 ads after the existing
        // 20, with no change notice for old rows.
        assertEquals(Collections.singletonList("inserted 20 20"), changes);
        // Rows off screen have no view holder until the list is scrolled to them and laid out.
        list.scrollToPosition(39);
        idle(Duration.ofSeconds(1));
        // Row 39, the last, holds page 2's 15th news item.
        assertEquals("频道1022 第2页 第15条", title(list, 39));
    }

    @Test
    public void aLoadErrorShowsTapToRetry() {
        // An empty news app id makes loading fail; commit writes at once, before the page reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(AppSettings.KEY_BAIDU_CPU_APP_ID_NEWS, "").commit();
        BaiduNewsFragment page = show();
        View content = page.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = content.findViewById(R.id.recycler_view);
        assertEquals(0, list.getAdapter().getItemCount());
        ViewGroup root = (ViewGroup) content;
        // The retry view is expected to be the content's last child.
        TextView retry = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("加载失败，点击重试", retry.getText().toString());
    }

    private static BaiduNewsFragment show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaiduNewsFragment page = BaiduNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, page).commitNow();
        // One second of fake time lets the first page load and lay out.
        idle(Duration.ofSeconds(1));
        return page;
    }

    private static String title(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.top_text_view)).getText().toString();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
