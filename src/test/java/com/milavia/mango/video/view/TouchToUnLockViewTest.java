package com.milavia.mango.video.view;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TouchToUnLockViewTest {

    @Test
    public void dragToTheEdgeUnlocks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TouchToUnLockView view = new TouchToUnLockView(activity, null);
        activity.setContentView(view, new FrameLayout.LayoutParams(200, 200));
        shadowOf(Looper.getMainLooper()).idle();

        // released short of the edge: still locked
        drag(view, 60);
        assertFalse(activity.isFinishing());

        drag(view, 100);
        assertTrue(activity.isFinishing());
    }

    private static void drag(TouchToUnLockView view, float distance) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 100 - distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100 - distance, 0));
    }
}
