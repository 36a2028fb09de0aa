package com.milavia.mango.video.ad.view;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hnzht.video.niuniu.R;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.o;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.ads.NativeAdController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdViewTest {

    @Test
    public void aPolledNativeAdIsBoundIntoTheView() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first poll finds nothing ready and starts a load; the next one gets the ad.
        assertNull(NativeAdController.getInstance().getNativeAd(activity, "banner_sid"));
        shadowOf(Looper.getMainLooper()).idle();
        FunNativeAd ad = NativeAdController.getInstance().getNativeAd(activity, "banner_sid");
        assertNotNull(ad);

        NativeAdView view = new NativeAdView(activity);
        view.setVisibility(View.GONE);
        String[] shown = new String[1];
        view.show(ad, new o() {
            @Override
            public void a(String sid, String channel, String pid) {
                shown[0] = sid;
            }
        });
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(ad.getTitle(), ((TextView) view.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("banner_sid", shown[0]);
    }
}
