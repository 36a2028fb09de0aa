/*
 * Builds a load-more footer (it implements RefreshFooter) with two centered children in one
 * FrameLayout: a 20 dp indeterminate ProgressBar tinted with colorPrimary and a 12 sp no-more-data
 * label. Both sit in the same spot, so only one is visible at a time. setNoMoreData switches
 * between them, and because the label starts GONE the spinner shows first. The other callbacks are
 * empty or return fixed values, so movement, release and finish change nothing on screen.
 */
package com.milavia.mango.video.view.f;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.util.DisplayUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class NoMoreDataFooter extends FrameLayout implements RefreshFooter {

    /**
     * Visible whenever label is GONE; setNoMoreData keeps the two in opposite states.
     */
    private ProgressBar progressBar;
    private TextView label;

    public NoMoreDataFooter(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        progressBar = new ProgressBar(context);
        // The indeterminate drawable can be null, so it is tinted only when present; SRC_IN keeps
        // its shape and replaces its color.
        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        // A 20 dp square with 10 dp above and below, converted to pixels by DisplayUtils.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dipToPx(20), DisplayUtils.dipToPx(20));
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = DisplayUtils.dipToPx(10);
        addView(progressBar, params);

        label = new TextView(context);
        // Hidden until setNoMoreData(true) is called.
        label.setVisibility(View.GONE);
        label.setTextSize(12F);
        label.setText(R.string.no_more_data);
        label.setTextColor(getResources().getColor(R.color.black40));
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.CENTER;
        labelParams.topMargin = DisplayUtils.dipToPx(10);
        // Reuses the spinner's 10 dp top margin, already in pixels, so the label also gets 10 dp
        // above and below.
        labelParams.bottomMargin = params.topMargin;
        addView(label, labelParams);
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

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // true shows the label and hides the spinner, and false restores the spinner, so repeated
        // calls with the same value leave the views unchanged.
        if (noMoreData) {
            label.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        // Returning true tells the layout that this footer handles the no-more-data state itself.
        return true;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // No delay: the layout closes the footer at once after loading finishes.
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
