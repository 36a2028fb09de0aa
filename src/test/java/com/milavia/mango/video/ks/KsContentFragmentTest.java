/*
 * Tests KsContentFragment opened as a main tab with a draw ad already loaded through AdController.
 * Its inner ViewPager must hold five videos and an ad slot, and paging to the last item must load
 * more. Each video shown must log one "ks_draw_video_play" event, counted from ShadowLog entries
 * under the tag "FunReportSdk".
 */
package com.milavia.mango.video.ks;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hnzht.video.niuniu.R;
import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.m.AdHelper;
import com.milavia.mango.video.net.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KsContentFragmentTest {

    @Test
    public void showsTheKsPageWithAnAdSlotAndCountsPlays() {
        // A draw ad is ready, so the page's ad slot gets filled.
        AdController.getInstance().loadAd(RuntimeEnvironment.getApplication(), AdHelper.buildRequest("YOUR_DRAW_VIDEO_SID"), new AdLoadListener());
        // Idling runs the load's posted work, so the ad is ready before the tab asks for it.
        idle();
        // MainTabs.open takes the tab key, "ks" and the title resource, and returns the fragment
        // it shows; idling afterwards lets that fragment build its pager.
        Fragment fragment = MainTabs.open(AppSettings.KEY_TAB_DRAW, "ks", R.string.tab_draw);
        assertTrue(fragment instanceof KsContentFragment);
        idle();

        // The pager is the view of the child fragment placed in content_container.
        ViewPager pager = (ViewPager) fragment.getChildFragmentManager().findFragmentById(R.id.content_container).getView();
        // A page of five videos and one ad slot.
        assertEquals(6, pager.getAdapter().getCount());
        // The first child is the first video's TextView, and showing it counts one play.
        assertTrue(((TextView) pager.getChildAt(0)).getText().toString().startsWith("快手短视频"));
        assertEquals(1, count("ks_draw_video_play"));

        // Item 5 is the last of the six (indices 0 to 5) and holds the ad text "广告
        // YOUR_DRAW_VIDEO_SID"; showing it must grow the adapter to at least 11 items.
        pager.setCurrentItem(5, false);
        idle();
        assertTrue(texts(pager).contains("广告 YOUR_DRAW_VIDEO_SID"));
        // Paging to the last item loads the next page.
        assertTrue(pager.getAdapter().getCount() >= 11);
        // Item 6 is the first of the newly loaded items and a video, so the count goes from 1 to 2
        // without an idle; showing the ad slot added nothing.
        pager.setCurrentItem(6, false);
        assertEquals(2, count("ks_draw_video_play"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the texts of every TextView under the view, depth-first in child order; a
     * TextView's own children are not searched.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Counts log messages under the tag that begin with the event name, so extra text after the
     * name still matches.
     */
    private static int count(String event) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FunReportSdk")) {
            if (item.msg.startsWith(event)) {
                n++;
            }
        }
        return n;
    }
}
