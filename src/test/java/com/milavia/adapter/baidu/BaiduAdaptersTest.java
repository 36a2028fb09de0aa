/*
 * Exercises the Baidu ad adapters through AdController, AdHelper and NativeAdController, with
 * slots configured in code. Splash, reward, content (cpu) and native ads load and show, and bad
 * placement ids reach the load listener. Every listener appends a short string to events, so each
 * test asserts the full ordered list. Main-looper work runs only when idle() is called.
 */
package com.milavia.adapter.baidu;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.AppActivity;
import com.milavia.ad.sdk.AdController;
import com.milavia.ad.sdk.AdLoadListener;
import com.milavia.ad.sdk.AdRequest;
import com.milavia.ad.sdk.AdShowListener;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.channel.model.baidu.BaiduNativeCpuAdLargeImgView;
import com.milavia.ad.sdk.core.adapter.config.model.SlotConfig;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.ad.view.NativeAdView;
import com.milavia.mango.video.ads.NativeAdController;
import com.milavia.mango.video.m.AdHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {

    private Activity activity;
    /**
     * The ordered log of load and show callbacks; JUnit makes a new instance for each test method,
     * so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // A started MainActivity gives the ads a real activity to host them and to launch from.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void splashLoadsAndShowsInItsContainer() {
        configure("splash_sid", "splash", "1001");
        AdController.getInstance().loadAd(activity, AdHelper.buildRequest("splash_sid"), recordingLoad());
        idle();
        FrameLayout container = new FrameLayout(activity);
        AdController.getInstance().showAd(activity, container, "splash_sid", recordingShow());
        idle();
        // Load, show with the channel and pid, then close, all within the two idle steps and with
        // no further test action.
        assertEquals(Arrays.asList("loaded splash_sid", "shown splash_sid baidu 1001", "closed"), events);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardVideoLetsThePageGoOn() {
        configure("reward_sid", "reward", "1002");
        // One AdHelper call both loads and shows; "go on" following "shown" proves completion is
        // reported after the show.
        AdHelper.showAd(activity, "reward_sid", new AdShowListener() {
            @Override
            public void onAdShow(String sid, String channel, String pid) {
                events.add("shown " + channel);
            }

            @Override
            public void onAdComplete(String sid) {
                events.add("go on");
            }
        });
        idle();
        assertEquals(Arrays.asList("shown baidu", "go on"), events);
    }

    @Test
    public void contentAdsKeepOnlyTheAdItemsAndShowInTheLargeLayout() {
        configure("cpu_sid", "cpu", "1022");
        NativeAdController controller = NativeAdController.getInstance();
        controller.preload(activity, "cpu_sid");
        idle();
        // A page holds 10 items, of which positions 3 and 7 are ads.
        FunNativeAd first = controller.getNativeAd(activity, "cpu_sid");
        assertNotNull(first);
        assertNotNull(controller.getNativeAd(activity, "cpu_sid"));
        // The third take is null: only the page's two ad items were kept, and each take removes
        // one.
        assertNull(controller.getNativeAd(activity, "cpu_sid"));
        // Binding the first ad reports its show once, with the slot's pid.
        new NativeAdView(activity).bindAd(first, recordingShow());
        assertEquals(Arrays.asList("shown cpu_sid baidu 1022"), events);

        idle();
        events.clear();
        FrameLayout container = new FrameLayout(activity);
        AdController.getInstance().showAd(activity, container, "cpu_sid", recordingShow());
        // showAd attaches the large-image view at once, before any idle.
        assertTrue(container.getChildAt(0) instanceof BaiduNativeCpuAdLargeImgView);
        idle();
        assertEquals(Arrays.asList("shown cpu_sid baidu 1022"), events);
        // A tap on the container launches the Baidu SDK's AppActivity, which Robolectric records
        // instead of starting.
        container.performClick();
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nativeAdBindsAndOpensOnATap() {
        configure("native_sid", "native", "1003");
        // The callback binds and taps inside the request, so both happen during the following
        // idle().
        NativeAdController.getInstance().requestNativeAd(activity, "native_sid", ad -> {
            NativeAdView view = new NativeAdView(activity);
            view.bind(ad, recordingShow());
            view.performClick();
        });
        idle();
        assertEquals(Arrays.asList("shown native_sid baidu 1003"), events);
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadErrorsReachTheLoadListener() {
        // Splash, reward and native get empty pids; cpu gets a non-numeric one instead.
        configure("splash_bad", "splash", "");
        configure("reward_bad", "reward", "");
        configure("native_bad", "native", "");
        configure("cpu_bad", "cpu", "news");
        for (String sid : new String[] {"splash_bad", "reward_bad", "native_bad", "cpu_bad"}) {
            AdController.getInstance().loadAd(activity, AdHelper.buildRequest(sid), recordingLoad());
        }
        idle();
        // cpu_bad's error comes first though it was loaded last, so the order follows when each
        // adapter reports, not the order of the loads.
        assertEquals(Arrays.asList("error F:invalid pid:news", "error placement id is empty",
                "error placement id is empty", "error placement id is empty"), events);
    }

    /**
     * Puts a slot of the given type and pid, with channel baidu and app id app_id, into the shared
     * config; a second call for the same sid replaces the first.
     */
    private static void configure(String sid, String type, String pid) {
        AdController.getConfig().slots.put(sid, new SlotConfig(type, pid, "baidu", "app_id"));
    }

    /**
     * Runs every main-looper task that is due now, without moving fake time on.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdLoadListener recordingLoad() {
        return new AdLoadListener() {
            @Override
            public void onAdLoaded(String sid) {
                events.add("loaded " + sid);
            }

            @Override
            public void onError(String message) {
                events.add("error " + message);
            }
        };
    }

    /**
     * Show records carry sid, channel and pid, so a test can check which network and placement
     * served the ad.
     */
    private AdShowListener recordingShow() {
        return new AdShowListener() {
            @Override
            public void onAdShow(String sid, String channel, String pid) {
                events.add("shown " + sid + " " + channel + " " + pid);
            }

            @Override
            public void onAdClose(String sid) {
                events.add("closed");
            }
        };
    }
}
