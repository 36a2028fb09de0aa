/*
 * Drives MainActivity's bottom tab bar and the first page's channel tabs while the backend rule
 * runs. The default bar lists five titled tabs, with the first selected and its HaoTuFragment
 * shown. Emptied tab configs drop their tabs, and the full-screen ad appears only on a channel's
 * first visit while ads are on. The ad checks read what the ad SDK logs under its tag through
 * ShadowLog; shownPage and titles read the fragment and view state the assertions compare.
 */
package com.milavia.mango.video;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.haotu.HaoTuFragment;
import com.milavia.mango.video.mine.MeFragment;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs. A second tap on the shown tab refreshes its page: HaoTuTinyFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theStartShowsTheFirstTabAndATapSwitchesThePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = MainTabs.tabBar(activity);
        assertEquals(Arrays.asList("首页", "刷刷", "小视频", "资讯", "我的"), titles(bar));
        assertTrue(bar.getChildAt(0).isSelected());
        assertTrue(shownPage(activity) instanceof HaoTuFragment);

        // Clicking the bar's fifth child switches the shown fragment and moves the selected state
        // from the first child to it.
        bar.getChildAt(4).performClick();
        assertTrue(shownPage(activity) instanceof MeFragment);
        assertFalse(bar.getChildAt(0).isSelected());
        assertTrue(bar.getChildAt(4).isSelected());
    }

    @Test
    public void aTabWhoseConfigNamesNoPageIsLeftOut() {
        // Both configs are committed before the activity is built, so it reads them while creating
        // its bar; the two emptied tabs leave three of the five.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppSettings.KEY_TAB_DRAW, "").putString(AppSettings.KEY_TAB_NEWS, "").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("首页", "小视频", "我的"), titles(MainTabs.tabBar(activity)));
    }

    @Test
    public void aChannelsFirstVisitShowsTheFullScreenAdWhileAdsAreOn() throws Exception {
        // findViewById returns the first match in the tree. Here that is the home page's channel
        // TabLayout, whose second tab is a channel title rather than the bar's second title,
        // although the bar uses the same id; MainTabs.tabBar finds the bar by position instead.
        TabLayout channels = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tab_layout);
        assertEquals("搞笑", channels.getTabAt(1).getText().toString());
        channels.getTabAt(1).select();
        // Waits up to the rule's deadline for the ad to report closing; the report must also show
        // a first, not repeated, successful show.
        BackendRule.await(() -> interAdReport().contains("closed"));
        assertTrue(interAdReport().contains("show succeed, repeated: false"));

        // Clearing the log lets the next assertion see only what the return visit to the channel
        // reports.
        ShadowLog.clear();
        channels.getTabAt(0).select();
        channels.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interAdReport().isEmpty());

        RuntimeEnvironment.getApplication().getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(AppSettings.KEY_AD_ENABLED, false).commit();
        // A new activity in the same process. The log was already empty at the earlier check, so
        // any report now would come from this activity's first visit with ads off.
        channels = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.tab_layout);
        channels.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interAdReport().isEmpty());
    }

    /**
     * What the ad SDK reported from the full-screen ad's load on.
     */
    private static List<String> interAdReport() {
        List<String> report = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FunAdSdk")) {
            // Messages before the first load start of that ad id are skipped, and from it on every
            // message under the tag is kept. For logs [x, load start…, y] the report is [load
            // start…, y]; with no load start it is empty.
            if (!report.isEmpty() || item.msg.startsWith("load start YOUR_INTER_AD_SID")) {
                report.add(item.msg);
            }
        }
        return report;
    }

    private static List<String> titles(ViewGroup bar) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static Fragment shownPage(MainActivity activity) {
        Fragment shown = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page.isVisible()) {
                // Fails if more than one fragment is visible, so the result is the single page
                // shown, or null.
                assertNull(shown);
                shown = page;
            }
        }
        return shown;
    }
}
