/*
 * Robolectric tests of how HomeHelper picks fragments for the home and video tabs from the app's
 * preferences file, and of its count, duration and relative-time formatting. Each test writes
 * settings and then calls HomeHelper again, so the picks depend on the preferences at the time of
 * each call. The first assertion of each test relies on the default settings.
 */
package com.milavia.mango.video.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.milavia.mango.video.App;
import com.milavia.mango.video.haotu.HaoTuTinyFragment;
import com.milavia.mango.video.ks.KsContentFragment;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.news.NewsFragment;
import com.milavia.mango.video.p.CsjNewsFragment;
import com.milavia.mango.video.p.DrawFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeHelperTest {

    /**
     * Opens an editor on the file the app reads its settings from; every edit here ends with
     * commit() before the helper is called.
     */
    private static SharedPreferences.Editor settings() {
        return App.getInstance().getSharedPreferences(AppSettings.PREFS_NAME, Context.MODE_PRIVATE).edit();
    }

    @Test
    public void drawTabTakesTheFirstConfiguredSourceOfItsList() {
        // With the default settings the home tab shows HaoTuTinyFragment.
        assertTrue(HomeHelper.getHomeFragment() instanceof HaoTuTinyFragment);

        // With "ks,csj" the first source, ks, wins.
        settings().putString(AppSettings.KEY_TAB_DRAW, "ks,csj").commit();
        assertTrue(HomeHelper.getHomeFragment() instanceof KsContentFragment);

        // With the KS launch record off, ks is passed over and the next source, csj, gives a
        // DrawFragment.
        settings().putBoolean(AppSettings.KEY_KS_LAUNCH_RECORD, false).commit();
        assertTrue(HomeHelper.getHomeFragment() instanceof DrawFragment);

        // An empty list leaves no source, so there is no home fragment.
        settings().putString(AppSettings.KEY_TAB_DRAW, "").commit();
        assertNull(HomeHelper.getHomeFragment());
    }

    @Test
    public void withoutChannelAdsTheTabsShowOnlyTheDpPages() {
        // With channel ads off, both tabs fall back to their DP pages.
        settings().putBoolean(AppSettings.KEY_CHANNEL_AD_ALLOWED, false).commit();
        assertTrue(HomeHelper.getHomeFragment() instanceof DrawFragment);
        assertTrue(HomeHelper.getVideoFragment() instanceof CsjNewsFragment);

        // With both DP configs off as well, neither tab gets a fragment.
        settings().putBoolean(AppSettings.KEY_DP_DRAW_CONFIG, false)
                .putBoolean(AppSettings.KEY_DP_NEWS_CONFIG, false).commit();
        assertNull(HomeHelper.getHomeFragment());
        assertNull(HomeHelper.getVideoFragment());
    }

    @Test
    public void newsTabSkipsADisabledSource() {
        // By default the video tab shows NewsFragment.
        Fragment news = HomeHelper.getVideoFragment();
        assertTrue(news instanceof NewsFragment);

        settings().putBoolean(AppSettings.KEY_NEWS_ENABLED, false).commit();
        assertTrue(HomeHelper.getVideoFragment() instanceof CsjNewsFragment);
    }

    @Test
    public void formatsCountsAndDurations() {
        // Counts under 10000 stay whole; 25000 becomes 25000 / 10000 = 2.5 with a "w" suffix.
        assertEquals("999", HomeHelper.formatCount(999));
        assertEquals("1500", HomeHelper.formatCount(1500));
        assertEquals("2.5w", HomeHelper.formatCount(25000));
        // Seconds become mm:ss, and the minutes are not capped: 3700 s is 61 min 40 s.
        assertEquals("01:05", HomeHelper.formatDuration(65));
        assertEquals("61:40", HomeHelper.formatDuration(3700));
    }

    @Test
    public void formatsRelativeTimesUpToADayThenTheDate() {
        // One case for each band: 30 s ago, just over 5 minutes, just over 3 hours, and two days,
        // which falls back to the date; the extra second keeps each case clear of its exact
        // boundary.
        long now = System.currentTimeMillis();
        assertEquals("刚刚", HomeHelper.formatRelativeTime(now - 30_000L));
        assertEquals("5分钟前", HomeHelper.formatRelativeTime(now - 5 * 60_000L - 1_000L));
        assertEquals("3小时前", HomeHelper.formatRelativeTime(now - 3 * 3600_000L - 1_000L));
        long twoDaysAgo = now - 2 * 86400_000L;
        // The expected date uses the same pattern and default locale, so the test does not depend
        // on the machine's date or zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(twoDaysAgo)), HomeHelper.formatRelativeTime(twoDaysAgo));
    }
}
