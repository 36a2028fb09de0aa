/*
 * Opens the draw and news tabs with the "csj" source and checks the widget each fragment hosts in
 * fragment_container. Results are read from Robolectric's ShadowLog: count() tallies the messages
 * under a tag that start with a prefix, so the log lines serve as the record of events. The draw
 * test also detaches and reattaches the fragment. A new view must build a new widget, and
 * releasing the old one must end its video.
 */
package com.milavia.mango.video.p;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CsjPagesTest {

    @Test
    public void drawPagePlaysItsFirstVideoAndReleasesTheWidgetOfAnOldView() {
        Fragment page = MainTabs.open(AppSettings.KEY_TAB_DRAW, "csj", R.string.tab_draw);
        assertTrue(page instanceof DrawFragment);
        ViewPager pager = (ViewPager) widgetView(page);
        assertTrue(pager.getAdapter().getCount() > 0);
        // The first video's start logs one source-specific play report and one generic play
        // report.
        assertEquals(1, count("FunReportSdk", "csj_draw_video_play"));
        assertEquals(1, count("FunReportSdk", "video_play"));

        // A new view builds a new widget; the old one ends its video as it is released.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        // commitNow runs each transaction synchronously, so the view is destroyed and rebuilt
        // before idle() lets the new widget start.
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        idle();
        assertEquals(1, count("DPEvent", "{\"event\":\"video_over_draw\""));
        // The second csj_draw_video_play comes from the rebuilt widget.
        assertEquals(2, count("FunReportSdk", "csj_draw_video_play"));
    }

    @Test
    public void newsPageListsTheSdksNews() {
        Fragment page = MainTabs.open(AppSettings.KEY_TAB_NEWS, "csj", R.string.tab_news);
        assertTrue(page instanceof CsjNewsFragment);
        idle();
        // The widget shows its category tabs above the list.
        ViewGroup widget = (ViewGroup) widgetView(page);
        ListView list = (ListView) widget.getChildAt(widget.getChildCount() - 1);
        assertTrue(list.getAdapter().getCount() > 0);
        assertEquals(1, count("FunReportSdk", "csj_news_show"));
    }

    private static View widgetView(Fragment page) {
        return page.getChildFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matching uses startsWith, so messages with more fields after the prefix still count. The
     * DPEvent JSON relies on this, since its prefix stops after the event name.
     */
    private static int count(String tag, String prefix) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }
}
