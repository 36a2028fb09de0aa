/*
 * Moves the whole LinearLayout by translationX while it is dragged, clamped so it only moves
 * right. On release it animates either off past its own width, finishing the hosting Activity when
 * the animation ends, or back to 0.
 */
package com.sc.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Slide-to-unlock strip. It follows the finger to the right; let go past half its width and it
 * slides out and closes the screen it is on, otherwise it springs back.
 */
public class RightSlideLinearLayout extends LinearLayout {

    private float downX;

    public RightSlideLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates, because the strip itself moves under the finger.
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Math.max holds a leftward drag at 0 instead of moving the strip left.
                setTranslationX(Math.max(0, event.getRawX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: a 400-pixel strip dragged 250 pixels passes 200 and unlocks, while at
                // 180 it springs back. A cancel is treated as a release.
                if (getTranslationX() > getWidth() / 2f) {
                    animate().translationX(getWidth()).withEndAction(this::unlock);
                } else {
                    animate().translationX(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void unlock() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
