/*
 * Builds a footer view for the smart refresh layout (it implements RefreshFooter) that holds one
 * thin full-width HorizontalProgress bar. The layout drives it through two callbacks:
 * onStartAnimator shows the bar and calls startLoading, and onFinish calls stopLoading and hides
 * it with GONE. The other callbacks are empty or return fixed values, so dragging, release and
 * state changes leave the bar as it is.
 */
package com.milavia.mango.video.view.f;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.milavia.mango.video.view.HorizontalProgress;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Header holding a thin full-width HorizontalProgress that is visible and animating only between
 * onStartAnimator() and onFinish().
 */
@SuppressLint("RestrictedApi")
public class HorizontalProgressHeader extends FrameLayout implements RefreshFooter {

    /**
     * The only child, which both onStartAnimator and onFinish act on. It must exist before the
     * layout calls either one, so the constructor creates it.
     */
    private HorizontalProgress progressBar;

    public HorizontalProgressHeader(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        progressBar = new HorizontalProgress(context);
        // The height of 3 and the margins of 10 are raw pixels, since no dp conversion is applied
        // here.
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 3);
        params.gravity = Gravity.CENTER;
        params.topMargin = 10;
        params.bottomMargin = 10;
        addView(progressBar, params);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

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

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressBar.setVisibility(VISIBLE);
        progressBar.startLoading();
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false tells the layout that this footer does not show a no-more-data state of
        // its own.
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        progressBar.stopLoading();
        progressBar.setVisibility(GONE);
        // The returned 0 is the delay in milliseconds that the layout waits before closing the
        // footer, so it closes at once.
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
