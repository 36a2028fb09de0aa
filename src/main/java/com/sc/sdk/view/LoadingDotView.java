/*
 * Animates three dots: while running, a runnable reposted every 300 ms advances tick and redraws,
 * and onDraw fills the dot whose index equals tick % 3 with activeColor and the rest with
 * inactiveColor. start begins the posting, onAttachedToWindow resumes it if running, and
 * onDetachedFromWindow removes it.
 */
package com.sc.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class LoadingDotView extends View {

    private int inactiveColor = 0x80ffffff;
    private int activeColor = 0xffffffff;
    private int dotSize = 15;
    private Paint paint;

    public LoadingDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(15);
        paint.setStyle(Paint.Style.FILL);
    }

    private boolean running = false;
    /**
     * -1 % 3 is -1 in Java and matches no index, so while tick is -1 every dot is inactive; the
     * first run raises it to 0 and lights dot 0.
     */
    private int tick = -1;
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick++;
            invalidate();
            if (running) {
                // Removing before posting leaves at most one pending copy of this runnable.
                removeCallbacks(this);
                postDelayed(this, 300);
            }
        }
    };

    private void drawDot(Canvas canvas, int i) {
        paint.setColor(tick % 3 == i ? activeColor : inactiveColor);
        // Centers fall at 7.5, 37.5 and 67.5 with radius 7.5, so the last dot ends at 75, the
        // width onMeasure reports.
        canvas.drawCircle(i * 2 * dotSize + dotSize / 2.0f, 0.0F, dotSize / 2.0f, paint);
    }

    public void start() {
        if (running) return;
        running = true;
        removeCallbacks(tickRunnable);
        postDelayed(tickRunnable, 300);
    }

    public void stop() {
        running = false;
        tick = -1;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tickRunnable);
            postDelayed(tickRunnable, 300);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tickRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(0, getHeight() / 2.0f);
        drawDot(canvas, 0);
        drawDot(canvas, 1);
        drawDot(canvas, 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(dotSize * 5, dotSize);
    }
}
