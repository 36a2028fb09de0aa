/*
 * Drives the news tab with the "baidu" source through Robolectric. start() stores an app id in the
 * app's preferences, opens the tab through MainTabs and keeps the view of the resumed child
 * fragment as the channel page. With "YOUR_CPU_APP_ID", the channel lists items, loads more and
 * refreshes back to page one, and a tap starts AppActivity with the item's title. With an empty
 * id, the load fails and a retry view appears in the content area. settle() runs 3 s of simulated
 * main-looper time before the asserts.
 */
package com.milavia.mango.video.news;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.AppActivity;
import com.google.android.material.tabs.TabLayout;
import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * All three fields are set by start(). channel stays null if no child fragment is resumed, and
     * each test gets a fresh instance.
     */
    private MainActivity activity;
    private Fragment page;
    private View channel;

    @Test
    public void baiduNewsTabListsAChannelPageThatLoadsMoreAndRefreshesToPageOne() {
        start("YOUR_CPU_APP_ID");
        TabLayout tabs = page.getView().findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        RecyclerView list = channel.findViewById(R.id.recycler_view);
        // 15 items of page 1 with an ad row before the 2nd and after every 3rd.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("频道1022 第1页 第1条", firstTitle(list));

        SmartRefreshLayout refreshLayout = channel.findViewById(R.id.refresh_layout);
        refreshLayout.autoLoadMore();
        settle();
        // Load more appends a second page laid out like the first, so 20 + 20 = 40 rows.
        assertEquals(40, list.getAdapter().getItemCount());

        refreshLayout.autoRefresh();
        settle();
        // Refresh replaces the rows with page one instead of adding to them, which brings the
        // count back to 20.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("频道1022 第1页 第1条", firstTitle(list));
        // The tip counts the 15 news items of the refreshed page, not the 20 rows that include
        // ads.
        assertEquals("为你推荐了15条新内容", ((TextView) channel.findViewById(R.id.refresh_tip)).getText().toString());
    }

    @Test
    public void tappingANewsItemOpensItThroughBaidu() {
        start("YOUR_CPU_APP_ID");
        RecyclerView list = channel.findViewById(R.id.recycler_view);
        // Position 0 is a news item, not an ad row, because the first ad row sits before the 2nd
        // item.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("频道1022 第1页 第1条", opened.getStringExtra("title"));
    }

    @Test
    public void aFailedLoadShowsTheRetryViewWhichLoadsAgain() {
        // An empty app id makes the channel's load fail.
        start("");
        ViewGroup content = channel.findViewById(R.id.content);
        EmptyView retry = find(content);
        assertEquals(activity.getString(R.string.tap_to_retry), retry.getText().toString());
        // The loading text must be hidden once the failure is shown.
        assertEquals(View.GONE, channel.findViewById(R.id.loading_text).getVisibility());

        // A tap loads again; the channel's app id is still missing, so a new retry view takes the
        // old one's place.
        retry.performClick();
        settle();
        EmptyView again = find(content);
        assertNotSame(retry, again);
        // count() confirms that the old retry view was removed rather than left beside the new
        // one.
        assertEquals(1, count(content));
    }

    private void start(String appId) {
        // commit() writes synchronously, so the id is in place before the tab opens and reads it.
        prefs().edit().putString(AppSettings.KEY_BAIDU_CPU_APP_ID_NEWS, appId).commit();
        page = MainTabs.open(AppSettings.KEY_TAB_NEWS, "baidu", R.string.tab_news);
        activity = (MainActivity) page.requireActivity();
        settle();
        // The tab holds several child fragments, and only the resumed one is the channel on
        // screen.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child.isResumed()) {
                channel = child.getView();
            }
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void settle() {
        // idleFor advances the simulated clock by 3 s and runs every main-thread task that falls
        // due, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String firstTitle(RecyclerView list) {
        // The holder at position 0 must already be laid out, or findViewHolderForAdapterPosition
        // returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.top_text_view)).getText().toString();
    }

    private static int count(ViewGroup group) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EmptyView) {
                n++;
            }
        }
        return n;
    }

    /**
     * Only direct children are searched. The first EmptyView is returned, or null if there is
     * none.
     */
    private static EmptyView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EmptyView) {
                return (EmptyView) group.getChildAt(i);
            }
        }
        return null;
    }
}
