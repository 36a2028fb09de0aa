/*
 * Draws a horizontal fill bar: a rounded rectangle covering the whole view, clipped on each draw
 * so only the left fraction set by setProgress shows.
 */
package com.sc.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ChargeLevelView extends View {
    private RectF progressRect = new RectF();
    private Paint progressPaint;
    private float progress;

    public ChargeLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(0xff02f472);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress 0.25 on a 200px-wide view clips to x 0..50; 0 hides the bar and 1 shows it
        // whole, and until onSizeChanged has run the rectangle is empty.
        canvas.clipRect(0, 0, progress * getWidth(), getHeight());
        canvas.drawRoundRect(progressRect, 18, 18, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressRect = new RectF(0, 0, w, h);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
