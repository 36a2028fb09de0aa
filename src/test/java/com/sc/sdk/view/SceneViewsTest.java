/*
 * Draws the scene views into bitmaps and reads single pixels to check their state. Each view is
 * laid out in the activity at a given size, drawn onto an ARGB_8888 bitmap and tested by pixel
 * colour. Animated views are moved on by advancing the main looper clock. The colour ring is
 * instead moved on by handing its update listener a fixed animator value. Native graphics mode
 * makes canvas calls paint real pixels, which every check depends on.
 */
package com.sc.sdk.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scene views draw their state: the charge level, the dot that is lit, the ring's phase.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneViewsTest {

    private static final int GREEN = 0xff02f472;
    private static final int ORANGE = 0xfffff600;
    private static final int WHITE = 0xffffffff;

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void chargeLevelFillsItsShareOfTheWidth() {
        ChargeLevelView view = new ChargeLevelView(activity, null);
        layout(view, 200, 40);
        view.setProgress(0.5f);
        Bitmap bitmap = draw(view);
        // Half progress on a 200 px width fills to x 100. Pixels two in from that edge are green,
        // and pixels two past it and beyond are transparent, clear of any anti-aliased edge.
        assertEquals(GREEN, bitmap.getPixel(50, 20));
        assertEquals(GREEN, bitmap.getPixel(98, 20));
        assertEquals(0, bitmap.getPixel(102, 20));
        assertEquals(0, bitmap.getPixel(150, 20));
    }

    @Test
    public void loadingDotsLightOneAfterAnother() {
        LoadingDotView view = new LoadingDotView(activity, null);
        layout(view, 200, 100);
        // Offered 200 × 100, the view measures itself to 75 px wide.
        assertEquals(75, view.getWidth());
        // Alpha is the top byte: an unlit dot is drawn at half alpha, 0x80.
        assertEquals(0x80, draw(view).getPixel(7, 7) >>> 24);

        view.start();
        // After 300 ms the first dot, at x 7, is lit white while the next, at x 37, stays at half
        // alpha. 300 ms more moves the light to the second dot.
        idle(300);
        Bitmap bitmap = draw(view);
        assertEquals(WHITE, bitmap.getPixel(7, 7));
        assertEquals(0x80, bitmap.getPixel(37, 7) >>> 24);
        idle(300);
        bitmap = draw(view);
        assertEquals(0x80, bitmap.getPixel(7, 7) >>> 24);
        assertEquals(WHITE, bitmap.getPixel(37, 7));

        // Stopping drops the lit dot back to half alpha.
        view.stop();
        bitmap = draw(view);
        assertEquals(0x80, bitmap.getPixel(37, 7) >>> 24);
    }

    @Test
    public void colorsRingDrawsEachPhase() {
        ColorsLoadingView view = new ColorsLoadingView(activity, null);
        layout(view, 100, 100);
        // Before any animation frame, nothing white is drawn.
        assertEquals(0, count(draw(view), WHITE));

        // up to t1 a white ring grows
        Bitmap bitmap = drawAt(view, 0.5f);
        assertTrue(count(bitmap, WHITE) > 0);
        assertEquals(0, count(bitmap, GREEN) + count(bitmap, ORANGE));
        // then a green arc follows the shrinking white head
        bitmap = drawAt(view, 1.1f);
        assertTrue(count(bitmap, GREEN) > 0);
        assertEquals(0, count(bitmap, ORANGE));
        // from t2 an orange arc chases the green one
        bitmap = drawAt(view, 1.5f);
        assertTrue(count(bitmap, GREEN) > 0);
        assertTrue(count(bitmap, ORANGE) > 0);

        view.stop();
        bitmap = draw(view);
        // After stop, no pixel of any of the three colours is left.
        assertEquals(0, count(bitmap, GREEN) + count(bitmap, ORANGE) + count(bitmap, WHITE));
    }

    /**
     * Hands the view's own update listener an animator standing at the given progress.
     */
    private static Bitmap drawAt(ColorsLoadingView view, float progress) {
        // A float animator from progress to progress, at fraction 1, reports exactly progress as
        // its animated value without running the view's own animation.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, progress);
        animator.setCurrentFraction(1f);
        // updateListener is read straight from the view, so it must stay visible to this package.
        view.updateListener.onAnimationUpdate(animator);
        return draw(view);
    }

    private void layout(View view, int width, int height) {
        activity.setContentView(view, new FrameLayout.LayoutParams(width, height));
        // Runs the layout pass queued on the main looper, so the view has its size before draw
        // creates a bitmap of it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap draw(View view) {
        // createBitmap rejects a zero width or height, so a view must be laid out first. A new
        // ARGB_8888 bitmap starts fully transparent, which is why unpainted pixels read 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Counts exact colour matches only, so blended edge pixels are not counted.
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void idle(long millis) {
        // Advances the main looper's clock, which drives the animators and any posted frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
