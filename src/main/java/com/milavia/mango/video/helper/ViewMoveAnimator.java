/*
 * Moves a view group between two points by animating its X and Y properties together on a
 * decelerating curve, then reports completion through a Callback. Point2 holds integer coordinates
 * plus a width and height, and is Parcelable so points can be passed through a Parcel. The
 * animator reads only x and y.
 */
package com.milavia.mango.video.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.milavia.mango.video.callback.Callback;

public class ViewMoveAnimator {

    private Point2 startPoint;
    private Point2 endPoint;
    private long duration;
    private ViewGroup target;

    public ViewMoveAnimator(ViewGroup v, Point2 startPoint, Point2 endPoint, long duration) {
        target = v;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.duration = duration;
    }

    /**
     * The view jumps to the start point when the set starts and finishes at the end point. The
     * callback may be null; otherwise it gets true on end, which the animation framework also
     * signals after a cancel.
     */
    public void animate(final Callback callback) {
        // The integer coordinates widen to float for the View.X and View.Y properties, which are
        // positions in the parent that include translation.
        ObjectAnimator animX = ObjectAnimator.ofFloat(target, View.X, new float[]{startPoint.getX(), endPoint.getX()});
        ObjectAnimator animY = ObjectAnimator.ofFloat(target, View.Y, new float[]{startPoint.getY(), endPoint.getY()});

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes share the set's duration and interpolator, so the view travels in a straight
        // line.
        animatorSet.playTogether(animX, animY);
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.call(true);
                }
            }
        });
        animatorSet.start();
    }

    public static class Point2 implements Parcelable {
        private int x;
        private int y;
        /**
         * Width and height travel through parcels but are never read by the animator.
         */
        private int height;
        private int width;

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.x);
            dest.writeInt(this.y);
            dest.writeInt(this.height);
            dest.writeInt(this.width);
        }

        public Point2() {
        }

        protected Point2(Parcel in) {
            this.x = in.readInt();
            this.y = in.readInt();
            this.height = in.readInt();
            this.width = in.readInt();
        }

        /**
         * Lets the platform rebuild a Point2 from a Parcel, for example from an Intent extra.
         */
        public static final Creator<Point2> CREATOR = new Creator<Point2>() {
            @Override
            public Point2 createFromParcel(Parcel source) {
                return new Point2(source);
            }

            @Override
            public Point2[] newArray(int size) {
                return new Point2[size];
            }
        };
    }
}
