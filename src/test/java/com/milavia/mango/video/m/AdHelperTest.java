package com.milavia.mango.video.m;

import android.app.Activity;
import android.os.Looper;

import com.milavia.ad.sdk.o;
import com.milavia.mango.video.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void watchingTheAdLetsThePageGoOn() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdHelper.showAd(activity, "unlock_sid", new o() {
            @Override
            public void a(String sid, String channel, String pid) {
                events.add("shown " + sid);
            }

            @Override
            public void d(String sid) {
                events.add("failed");
            }

            @Override
            public void e(String sid) {
                events.add("go on");
            }

            @Override
            public void onAdClose(String sid) {
                events.add("closed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("shown unlock_sid", "go on", "closed"), events);
    }
}
