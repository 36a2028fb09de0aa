package com.milavia.app.ad;

import android.app.Activity;
import android.os.Looper;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    @Test
    public void aRequestedNativeAdReachesTheCallbackOnceLoaded() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<FunNativeAd> loaded = new ArrayList<>();
        AdLoader.of("feed_sid").load(activity, loaded::add);
        assertEquals(0, loaded.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
    }
}
