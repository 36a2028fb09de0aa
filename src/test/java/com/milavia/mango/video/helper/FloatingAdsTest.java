/*
 * Robolectric tests that floating ads appear and act as expected. The first test builds
 * BaseFragmentActivity.FragmentActivity7 and runs three seconds of main-looper time, then expects
 * a NativeAdView in its window and expects it gone after pause. The second test runs 31 seconds of
 * looper time on MainActivity, waits for the bubble to take a click listener, taps it, and checks
 * that the last activity started is VideoDetailActivity. Time moves only when the tests idle the
 * main looper, and find does a depth-first search of the decor view.
 */
package com.milavia.mango.video.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.proxy.app.BaseFragmentActivity;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.home.VideoDetailActivity;
import com.milavia.mango.video.net.AppSettings;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ads the app floats over its pages: the native ad over the KS content page, and the reward
 * bubble over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingAdsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void theKsPageFloatsANativeAdWhileItIsShown() {
        ActivityController<BaseFragmentActivity.FragmentActivity7> page =
                Robolectric.buildActivity(BaseFragmentActivity.FragmentActivity7.class).setup();
        // The ad is not added at setup, so three seconds of looper time are run before the window
        // is searched; one showing must leave AppSettings.getKshdc() at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(find((ViewGroup) page.get().getWindow().getDecorView(), NativeAdView.class));
        assertEquals(1, AppSettings.getKshdc());

        // Pausing the page must remove the ad from its window, so the ad floats only while the
        // page is in front.
        page.pause();
        assertNull(find((ViewGroup) page.get().getWindow().getDecorView(), NativeAdView.class));
    }

    @Test
    public void aTapOnTheBubbleOpensItsVideoAfterTheAd() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bubble is already in the view tree after setup but is not yet clickable. find
        // returns the first match, so this assumes one NativeAdContainer in the window.
        NativeAdContainer bubble = find((ViewGroup) activity.getWindow().getDecorView(), NativeAdContainer.class);
        // Runs 31 seconds of main-looper time so the delayed work that prepares the bubble can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Shown with the backend's reward video, the bubble floats up the screen and goes.
        BackendRule.await(bubble::hasOnClickListeners);

        bubble.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drains every started intent and keeps the last, because other screens may start before
        // the detail page; only the final one must be VideoDetailActivity.
        Intent next = null;
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            next = intent;
        }
        assertNotNull(next);
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Searches depth-first, with children in index order, and returns the first descendant of the
     * type, or null. The group passed in is never matched itself.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
