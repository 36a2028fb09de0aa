package com.milavia.mango.video.helper;

import android.view.View;

import com.hnzht.video.niuniu.R;

public class ClickThrottle {
    /**
     * @return if a short time has passed since last click.
     */
    public static boolean isDoubleClick(View v) {
        // The previous click time is stored on the view itself, so each view is throttled
        // independently.
        Object tag = v.getTag(R.id.tag_last_click_time);
        long l = System.currentTimeMillis();
        // Returns true for a second click within 500 ms. The abs() also treats a backwards clock
        // jump of under 500 ms as a repeat.
        boolean isSolidClick = tag instanceof Long && Math.abs(l - (long) tag) < 500;
        // Updated on every call, so continuous fast tapping stays blocked.
        v.setTag(R.id.tag_last_click_time, l);
        return isSolidClick;
    }
}
