/*
 * Builds a pull-to-refresh header (it implements RefreshHeader) that shows a frame animation
 * centered with 15 dp above and below. The AnimationDrawable is taken from the ImageView
 * background once, in the constructor. onMoving starts it and onFinish stops it, and every other
 * callback is empty or returns a fixed value.
 */
package com.milavia.mango.video.view.f;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.util.DisplayUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Header whose frame animation starts in onMoving() and stops in onFinish().
 */
@SuppressLint("RestrictedApi")
public class LoadingHeader extends FrameLayout implements RefreshHeader {

    private ImageView imageView;
    private AnimationDrawable animation;

    public LoadingHeader(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = DisplayUtils.dipToPx(15);
        addView(imageView, params);
        imageView.setBackgroundResource(R.drawable.loading);
        // The cast needs R.drawable.loading to be an animation-list; any other drawable type
        // throws ClassCastException while the header is being built.
        animation = (AnimationDrawable) imageView.getBackground();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // onMoving fires for each step of a drag or rebound, but AnimationDrawable.start has no
        // effect while the animation is already running, so the frames are not restarted each
        // time.
        animation.start();
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /**
     * Empty; starting the animation is left to onMoving.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // stop leaves the current frame on screen, and the next start in onMoving begins again
        // from the first frame.
        animation.stop();
        // 0 is the delay in milliseconds before the layout closes the header, so it closes at
        // once.
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
