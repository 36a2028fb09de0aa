/*
 * Makes a floating window draggable, flingable and able to snap to a screen edge. setContentView
 * wraps content in a DragContainer, whose touch handlers write the raw finger position, grab
 * offset and dragging flag into the outer window's fields and move layoutParams with the finger. A
 * TouchVelocityTracker keeps the last five samples and, on release, yields a capped velocity for
 * DragCallback.onFling. SnapDragListener, once given the window through setWindow, turns that
 * velocity into a glide followed by a snap to the nearest edge. Each animation makes the content
 * unclickable until it ends.
 */
package com.milavia.mango.video.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.LogUtils;

import java.util.LinkedList;
import java.util.List;

public class DragFloatingWindow extends FloatingWindow {

    /**
     * 拖动容器。
     */
    protected class DragContainer extends FrameLayout {

        /**
         * Created lazily on the first event that reaches onTouchEvent, so it is null while only
         * children have handled touches.
         */
        private TouchVelocityTracker velocityTracker;

        public DragContainer(Context context) {
            super(context);
        }

        @Override
        public void addView(View child) {
            super.addView(child);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {

            // A disabled container reports the event as unhandled and passes nothing to children.
            if (!isEnabled()){
                 return false;
            }

            final int action = ev.getAction();
            // Raw coordinates are stored before super.dispatchTouchEvent, so onInterceptTouchEvent
            // and onTouchEvent read the current position from these fields.
            touchRawX = ev.getRawX();
            touchRawY = ev.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The finger's offset from the window origin, kept for the whole gesture so
                    // the window does not jump. With the window at x 100 and a touch at raw x 150,
                    // the offset is 50; a finger at 300 then places the window at 250.
                    grabOffsetX = touchRawX - layoutParams.x;
                    grabOffsetY = touchRawY - layoutParams.y;
                    downRawX = touchRawX;
                    downRawY = touchRawY;
                    // Needed because, after an intercept, onTouchEvent may first see a MOVE
                    // instead of the DOWN, and samples from the previous gesture would otherwise
                    // be averaged in.
                    if(velocityTracker != null) {
                        velocityTracker.samples.clear();
                    }
                    if(dragListener != null) {
                        dragListener.onTouchDown();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A release without a drag gets its onRelease here; during a drag,
                    // onTouchEvent sends it after onDragEnd instead.
                    if(!dragging) {
                        if(dragListener != null) {
                            dragListener.onRelease();
                        }
                    }
                    break;
            }
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // Takes the gesture from the children once the finger is beyond the touch slop
                    // on either axis from the down point; UP is checked too, so a quick move that
                    // releases past the slop is also taken.
                    if(draggable && (Math.abs(downRawX - touchRawX) > touchSlop || Math.abs(downRawY - touchRawY) > touchSlop)) {
                        return true;
                    }
                    break;
            }

            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if(!draggable) {
                return false;
            }

            if(velocityTracker == null) {
                velocityTracker = new TouchVelocityTracker();
            }
            // Every event reaching here, including the final UP, is sampled before the switch acts
            // on it.
            velocityTracker.addSample(event);

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The first MOVE delivered here starts the drag. Both callbacks receive the
                    // params before this move's position update.
                    if(!dragging) {
                        dragging = true;
                        if(dragListener != null) {
                            dragListener.onDragStart(layoutParams);
                        }
                    } else {
                        if(dragListener != null) {
                            dragListener.onDragMove(layoutParams);
                        }
                    }
                    updateWindowPosition();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if(dragging) {
                        dragging = false;
                        if(dragListener != null) {
                            dragListener.onDragEnd(layoutParams);
                        }
                        if(dragListener != null) {
                            dragListener.onRelease();
                        }
                        if(velocityTracker != null) {
                            // Unit 1 keeps pixels per millisecond, and each axis is capped between
                            // -3 and 3.
                            velocityTracker.computeVelocity(1, 3);
                            LogUtils.printInfo("DragFloatingWindow", "(" + velocityTracker.getVelocityX() + ", " + velocityTracker.getVelocityY() + ")");
                            if(dragListener != null) {
                                dragListener.onFling(velocityTracker.getVelocityX(), velocityTracker.getVelocityY());
                            }
                        }
                    }
                    break;
            }
            // Consumed even for ignored actions, so the rest of the gesture stays here.
            return true;
        }

    }

    /**
     * 触摸速度跟踪器。
     */
    private class TouchVelocityTracker {

        /**
         * 触摸采样集合 {@link TouchSample}。
         */
        private List<TouchSample> samples = new LinkedList<>();

        /**
         * 添加一个跟踪采样点。
         */
        public void addSample(MotionEvent event) {

            // 按下时清空采样点集合。
            if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                samples.clear();
            }

            // 采样点满了要先移除旧点。
            if(samples.size() == 5) {
                // At most five samples are kept, oldest dropped first, so the velocity reflects
                // only the end of the gesture.
                samples.remove(0);
            }

            // 添加采样点。
            samples.add(new TouchSample(event.getRawX(), event.getRawY(), event.getEventTime()));
        }

        /**
         * 计算横纵向速度。
         * @param unit 时间单位，1为1毫秒，1000为1秒。
         * @param maxSpeed 最大速度。
         */
        public void computeVelocity(int unit, float maxSpeed) {

            // 采样点数量。
            int count = 4;
            // Five samples give four intervals; fewer samples give one interval fewer than there
            // are samples. With zero or one sample the loop does not run and both velocities
            // become 0.
            if(samples.size() < 5) {
                count = samples.size() - 1;
            }

            float sumXSpeed = 0, sumYSpeed = 0;
            int intervals = 0;
            // Each interval's speed counts equally, whatever its length. Samples at x 0, 10, 20,
            // 30 and 40, taken at 0, 5, 10, 15 and 20 ms, give 2 px/ms each, so velocityX is 2
            // with unit 1.
            for(int i = 0; i < count; ++i) {
                TouchSample current = samples.get(i), next = samples.get(i + 1);
                // If two samples share a timestamp, this is zero and the interval is skipped.
                long timeDiff = next.time - current.time;
                if(timeDiff <= 0) {
                    continue;
                }
                // A float divided by a long is a float, so fractional speeds are kept.
                float xSpeed = (next.rawX - current.rawX) / timeDiff;
                float ySpeed = (next.rawY - current.rawY) / timeDiff;
                sumXSpeed += xSpeed;
                sumYSpeed += ySpeed;
                ++intervals;
            }

            // 平均采样点的速度，并转化为指定时间单位。
            velocityX = intervals > 0 ? (sumXSpeed / intervals) * unit : 0;
            // Capped in both directions.
            velocityX = Math.max(-maxSpeed, Math.min(maxSpeed, velocityX));
            velocityY = intervals > 0 ? (sumYSpeed / intervals) * unit : 0;
            velocityY = Math.max(-maxSpeed, Math.min(maxSpeed, velocityY));
        }

        /**
         * 采样的速度。
         */
        private float velocityX;

        /**
         * 采样的速度。
         */
        private float velocityY;

        public float getVelocityX() {
            return velocityX;
        }

        public float getVelocityY() {
            return velocityY;
        }

        /**
         * 触摸采样点。
         */
        public class TouchSample {

            public TouchSample(float rawX, float rawY, long time) {
                this.rawX = rawX;
                this.rawY = rawY;
                this.time = time;
            }

            /**
             * 屏幕坐标。
             */
            float rawX, rawY;

            /**
             * 采样发生时间，毫秒。
             */
            long time;
        }
    }

    /**
     * Called from onAnimationEnd of the position animations, after content clicks are restored.
     */
    public interface AnimationEndCallback {
        void onEnd();
    }

    /**
     * Set by the first MOVE reaching DragContainer.onTouchEvent and cleared on UP or CANCEL.
     * dispatchTouchEvent reads it so a drag does not get a second onRelease.
     */
    private boolean dragging = false;

    private DragCallback dragListener;
    /**
     * Scaled pixel distance from ViewConfiguration, read once in the constructor.
     */
    private int touchSlop;
    private float touchRawX;
    private float touchRawY;
    private float downRawX;
    private float downRawY;
    private float grabOffsetX;
    private float grabOffsetY;

    /**
     * onFling starts a glide. When the glide ends, onReleaseStart runs and, if snapping is
     * enabled, an edge snap follows; onDragFinished runs when the snap ends, provided the window
     * is still shown. setWindow must be called first, because without a window a fling does
     * nothing.
     */
    public static class SnapDragListener implements DragCallback {

        @Override
        @CallSuper
        public void onRelease() {

        }

        @Override
        @CallSuper
        public void onTouchDown() {

        }

        private void onSnapped() {
            if(dragWindow.isShown()) {
                onDragFinished();
            }
        }

        @Override
        public void onDragStart(WindowManager.LayoutParams params) {

        }

        @Override
        public void onDragMove(WindowManager.LayoutParams params) {

        }

        @Override
        public void onDragEnd(WindowManager.LayoutParams params) {

        }

        /**
         * Hook run when the fling glide ends, before any snap starts.
         */
        public void onReleaseStart() {

        }

        /**
         * Called here only after a completed snap, and only while the window is shown; with
         * snapping off this class never calls it.
         */
        public void onDragFinished() {

        }

        @Override
        public void onFling(float vX, float vY) {
            if(dragWindow == null) {
                return;
            }
            dragWindow.fling(vX, vY, () -> {
                onReleaseDrag();
            });
        }

        private void onReleaseDrag() {
            onReleaseStart();
            if(snapEnabled) {
                dragWindow.snapToNearestEdge(() -> {
                    onSnapped();
                });
            }
        }

        private DragFloatingWindow dragWindow;

        public void setWindow(DragFloatingWindow dragWindow) {
            this.dragWindow = dragWindow;
        }

        /**
         * When false, the glide still runs but the window stays where it lands.
         */
        private boolean snapEnabled = true;

        public void setSnapEnabled(boolean snapEnabled) {
            this.snapEnabled = snapEnabled;
        }
    }

    /**
     * 拖动回调。
     */
    public interface DragCallback {

        /**
         * 触摸时触发。
         */
        void onTouchDown();

        /**
         * 抬起时触发(包括抬起时仍在移动情况)。
         */
        void onRelease();

        /**
         * 拖动开始。
         */
        void onDragStart(WindowManager.LayoutParams params);

        /**
         * 拖动结束。
         */
        void onDragEnd(WindowManager.LayoutParams params);

        /**
         * 拖动移动中。
         */
        void onDragMove(WindowManager.LayoutParams params);

        /**
         * Sent after onDragEnd and onRelease at the end of a drag, with velocities in pixels per
         * millisecond capped at ±3.
         */
        void onFling(float vX, float vY);

    }

    public DragFloatingWindow(Context context) {
        super(context);
        DisplayUtils.disableMoveAnimation(layoutParams);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragCallback(DragCallback dragListener) {
        this.dragListener = dragListener;
    }

    private boolean draggable = true;

    /**
     * The window origin is the finger minus the grab offset. With animateMove set, setPosition is
     * followed by refresh; otherwise only layoutParams change, with no refresh.
     */
    private void updateWindowPosition() {
        int x = (int) (touchRawX - grabOffsetX), y = (int) (touchRawY - grabOffsetY);
        if(animateMove) {
            setPosition(x, y);
            refresh();
        } else {
            layoutParams.x = x;
            layoutParams.y = y;
        }

    }

    /**
     * Window position plus half its width, rounded down by integer division.
     */
    public int getCenterX() {
        return getX() + (getWidth() / 2);
    }

    public int getCenterY() {
        return getY() + (getHeight() / 2);
    }

    protected DragContainer createContainer(Context context) {
        return new DragContainer(context);
    }

    /**
     * 返回最近的边：0 上，1 左，2 右，3 下。
     */
    public int getNearestEdge() {
        // Distances from the window centre to each screen edge; ties go to left, then right, then
        // top, then bottom. On a 1080x1920 screen, a centre at (200, 900) gives left 200, right
        // 880, top 900 and bottom 1020, so the result is 1.
        int absOffsetX = getCenterX();
        int absOffsetY = getCenterY();
        int horizontalDist = absOffsetX;
        int screenWidth = DisplayUtils.getScreenWidth();
        int horizontalDist2 = screenWidth - absOffsetX;
        int topDist = absOffsetY;
        int bottomDist = DisplayUtils.getScreenHeight() - absOffsetY;
        if(horizontalDist <= horizontalDist2 && horizontalDist <= topDist && horizontalDist <= bottomDist) {
            return 1;
        }
        if(horizontalDist2 <= horizontalDist && horizontalDist2 <= topDist && horizontalDist2 <= bottomDist) {
            return 2;
        }
        if(topDist <= horizontalDist && topDist <= horizontalDist2 && topDist <= bottomDist) {
            return 0;
        }
        if(bottomDist <= horizontalDist && bottomDist <= horizontalDist2 && bottomDist <= topDist) {
            return 3;
        }
        return 1;
    }

    private boolean animateMove = true;

    /**
     * 用内容视图的实际尺寸更新窗口的宽高（否则为 WRAP_CONTENT）。
     */
    private void updateBounds() {
        layoutParams.width = contentView.getWidth();
        layoutParams.height = contentView.getHeight();
    }

    public void snapToNearestEdge(AnimationEndCallback callback) {
        // Must run before getNearestEdge and the destination maths, since both read the window
        // size.
        updateBounds();
        int edge = getNearestEdge();

        if(edge == 1 || edge == 2) {
            int destination;
            if(edge == 1) {
                destination = getMarginLeft();
            } else {
                // Places the window's right side at getMaxWidth().
                destination = getMaxWidth() - getWidth();
            }
            animateToX(destination, callback);
        } else {
            int destination;
            if(edge == 0) {
                destination = getMarginTop();
            } else {
                destination = getMaxHeight() - getHeight();
            }
            animateToY(destination, callback);
        }

    }

    public void animateToX(int x, AnimationEndCallback callback) {
        // Starts from the current x, so it also works mid-gesture; the move takes 300 ms with
        // deceleration.
        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.x, x);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.x = (int) animation.getAnimatedValue();
                refresh();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setClickable(true);
                if(callback != null) {
                    callback.onEnd();
                }
            }
        });
        animator.setInterpolator(new DecelerateInterpolator(0.5f));
        animator.start();
        // The content stays unclickable from here until onAnimationEnd, so a tap during the move
        // does not click.
        contentView.setClickable(false);
    }

    public void fling(float vX, float vY, AnimationEndCallback callback) {
        // 计算动画时长，最大不超过0.3秒。

        Point dimen = DisplayUtils.getScreenSize();
        // Time to cross the screen at this speed, capped at 300 ms; a zero speed gives infinity
        // and therefore the cap.
        float xDuration = Math.abs(dimen.x / vX);
        float yDuration = Math.abs(dimen.y / vY);
        xDuration = Math.min(xDuration, (float) 300);
        yDuration = Math.min(yDuration, (float) 300);

        float xDistance = Math.abs(vX / 0.02f);
        float yDistance = Math.abs(vY / 0.02f);
        // For vX 2 px/ms and vY 0 on a 1080x1920 screen: xDuration is min(540, 300) = 300,
        // yDuration is 300, xDistance is 100 and yDistance is 0, so duration is max(100, 0) = 100
        // ms.
        long duration = (long) Math.max(Math.min(xDistance, xDuration), Math.min(yDistance, yDuration));

        // The end point lies velocity × duration / 2 away, which is 2 × 100 / 2 = 100 px to the
        // right in the example above.
        ValueAnimator animator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                Point start = (Point) startValue;
                Point end = (Point) endValue;

                // Straight-line interpolation on both axes, truncated to whole pixels.
                int x = (int) (start.x + fraction * (end.x - start.x));
                int y = (int) (start.y + fraction * (end.y - start.y));

                return new Point(x , y);
            }
        }, new Point(layoutParams.x, layoutParams.y), new Point((int) (layoutParams.x + vX * duration / 2) , (int) (layoutParams.y + vY * duration / 2)));

        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point p = (Point) animation.getAnimatedValue();
                LogUtils.printInfo("DragFloatingWindow", "p = " + p);
                setPosition(p.x, p.y);
                refresh();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setClickable(true);
                if(callback != null) {
                    callback.onEnd();
                }
            }
        });
        // Linear timing over a distance of velocity × duration / 2 means the glide moves at half
        // the release speed throughout.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        contentView.setClickable(false);
    }

    public void animateToY(int y, AnimationEndCallback callback) {
        // Vertical counterpart of animateToX, with the same 300 ms and click handling.
        ValueAnimator animator = ValueAnimator.ofInt(layoutParams.y, y);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.y = (int) animation.getAnimatedValue();
                refresh();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setClickable(true);
                if(callback != null) {
                    callback.onEnd();
                }
            }
        });
        animator.setInterpolator(new DecelerateInterpolator(0.5f));
        animator.start();
        contentView.setClickable(false);
    }

    @Override
    public void setContentView(@NonNull View contentView) {
        // A DragContainer is used as it is; any other view is wrapped in a new container so the
        // window gets drag handling.
        if(contentView instanceof DragContainer) {
            super.setContentView(contentView);
        } else {
            // createContainer is protected so a subclass can supply its own DragContainer.
            DragContainer container = createContainer(context);
            container.addView(contentView);
            super.setContentView(container);
        }
    }
}
