/*
 * Loops a ValueAnimator from 0 to 1 every second and draws a bar a third of the view's width at a
 * position derived from that value. stopLoading puts the bar back at the start, and detaching from
 * and reattaching to the window cancel and restart a running animation.
 */
package com.milavia.mango.video.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;

/**
 * A thin bar with a segment running from the left edge to the right while something loads.
 */
public class HorizontalProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public HorizontalProgress(Context context) {
        super(context);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void startLoading() {
        stopLoading();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // With progress 0 the segment sits just left of the view, so a stopped bar draws nothing
        // visible.
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animation that detaching cancelled, as long as stopLoading has not cleared
        // it.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float segment = width / 3f;
        // The segment travels from fully off the left edge to fully off the right. For width 300
        // the segment is 100: progress 0 gives left -100, 0.5 gives 100, and 1 gives 300.
        float left = progress * (width + segment) - segment;
        canvas.drawRect(left, 0, left + segment, getHeight(), paint);
    }
}
