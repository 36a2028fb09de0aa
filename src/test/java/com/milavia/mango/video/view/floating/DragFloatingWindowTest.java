/*
 * Drags a DragFloatingWindow with synthetic touches and checks where it comes to rest. setUp gives
 * the window a 100 × 100 px content view and a SnapDragListener. The listener records the window's
 * x when its release starts and flags when the drag has finished. Each test shows the window at a
 * given x, replays four touches on one row, then lets a second of looper time pass so the window
 * can settle.
 */
package com.milavia.mango.video.view.floating;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.milavia.mango.video.util.DisplayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 360 × 640 dp at xhdpi, twice the density of mdpi, makes the screen 720 × 1280 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DragFloatingWindowTest {

    private DragFloatingWindow window;
    /**
     * Stays -1 until onReleaseStart runs.
     */
    private int releasedAtX = -1;
    private boolean finished;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = new DragFloatingWindow(activity);
        View content = new View(activity);
        content.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
        window.setContentView(content);
        DragFloatingWindow.SnapDragListener listener = new DragFloatingWindow.SnapDragListener() {
            @Override
            public void onReleaseStart() {
                releasedAtX = window.getX();
            }

            @Override
            public void onDragFinished() {
                finished = true;
            }
        };
        listener.setWindow(window);
        window.setDragCallback(listener);
    }

    @Test
    public void draggedWindowSnapsToTheNearestEdge() {
        show(400);
        // The finger moves 40 px right, leaving the window at x 440. Its 100 px width then puts it
        // 180 px from the right edge of the 720 px screen, against 440 px from the left.
        drag(450, 470, 490, 490);
        // the right edge takes the window's real width
        assertEquals(DisplayUtils.getScreenWidth() - 100, window.getX());
        assertTrue(finished);
    }

    @Test
    public void flingIsCappedLeftwardsToo() {
        show(500);
        // -6.7 px/ms is capped to -3: 150 ms of fling carry the window 225 px
        drag(550, 450, 350, 350);
        // The finger's 200 px leftward drag leaves the window at 500 − 200 = 300 when it lifts,
        // the point from which the fling is counted.
        assertEquals(300 - 225, releasedAtX);
    }

    private void show(int x) {
        window.setPosition(x, 300);
        window.show();
        // Runs what show() left on the main looper, so the window is in place before any touch
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down, two moves and up, 10 ms apart, at the given raw x on one row.
     */
    private void drag(float... xs) {
        // Touches go to the first child of the window's contentView rather than to the content
        // view set in setUp.
        View container = window.contentView.getChildAt(0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Event times are 0, 10, 20 and 30 ms from a down at time 0, all at y 350, so any
            // velocity comes from x alone.
            container.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], xs[i], 350, 0));
        }
        // A second of looper time lets the release and the snap finish before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
