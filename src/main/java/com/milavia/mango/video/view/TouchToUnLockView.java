/*
 * Draws a small filled dot at the centre and, while a finger drags, a ring whose radius is the
 * drag distance from the touch-down point. onTouchEvent updates distance and requests a redraw,
 * and onDraw reads distance to pick the colour and size the ring. A release at or past the radius
 * finishes the hosting Activity; distance then returns to 0 either way, so the ring disappears.
 */
package com.milavia.mango.video.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The lock card's unlock button: press it and drag away. A ring follows the finger; let go once
 * the ring has reached the view's edge and the screen it is on closes, otherwise the ring shrinks
 * back.
 */
public class TouchToUnLockView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Touch-down point in view coordinates and the straight-line distance dragged from it;
     * distance is 0 between gestures.
     */
    private float downX, downY, distance;

    public TouchToUnLockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Half the shorter side, so the unlock threshold fits inside the view: a 200×120 view unlocks
     * at a 60-pixel drag.
     */
    private float getRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                distance = (float) Math.hypot(event.getX() - downX, event.getY() - downY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is handled like a release, so a cancelled gesture that had reached
                // the edge also finishes the Activity.
                if (distance >= getRadius() && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                distance = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = getRadius();
        // White while held short of the edge, green once letting go would unlock.
        paint.setColor(distance >= radius ? 0xff02f472 : Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius / 4, paint);
        if (distance > 0) {
            paint.setStyle(Paint.Style.STROKE);
            // The ring is capped at radius minus half the stroke so the stroke stays inside the
            // view. At density 2 the stroke is 8 px, so with radius 60 the ring stops growing at
            // 56.
            canvas.drawCircle(cx, cy, Math.min(distance, radius - paint.getStrokeWidth() / 2), paint);
        }
    }
}
