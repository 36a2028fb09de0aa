/*
 * Lets the layout be dragged downward with a finger, then either closed or snapped back.
 * onInterceptTouchEvent records the start Y and takes the gesture only when the listener reported
 * isAtTop() at touch-down and the finger then moves down. onTouchEvent then moves the layout and,
 * on release, picks between onClose and a reset.
 */
package com.milavia.mango.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

public class TouchMoveLayout extends ConstraintLayout {


    /**
     * Without a listener, dragging never starts.
     */
    private OnMoveListener moveListener;
    private boolean dragEnabled = false;
    private float touchStartY;

    public TouchMoveLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Offsets by minus the current top, so the top returns to 0.
     */
    private void resetOffset() {
        ViewCompat.offsetTopAndBottom(this, -getTop());
    }

    private boolean canStartDrag() {
        if (moveListener != null) {
            return moveListener.isAtTop();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = ev.getY();
            // Decided once per gesture at touch-down.
            dragEnabled = canStartDrag();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Only downward moves are intercepted; upward moves stay with the children.
            return dragEnabled && ev.getY() - touchStartY > 0;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY = event.getY() - touchStartY;
            if (getTop() >=0) {
                ViewCompat.offsetTopAndBottom(this, (int) (deltaY));

                // Do not allow move root view upwards
                if (getTop() < 0)
                    ViewCompat.offsetTopAndBottom(this, -getTop());
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() ==MotionEvent.ACTION_CANCEL){
            // With a measured height of 1000, a release at top 350 calls onClose, while one at 250
            // snaps back to 0.
            if (getTop() > getMeasuredHeight() * 0.3f && moveListener != null){
                moveListener.onClose();
                return true;
            }
            resetOffset();
        }

        // Every event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.moveListener = listener;
    }

    public interface OnMoveListener {
        boolean isAtTop();

        void onClose();
    }

}
