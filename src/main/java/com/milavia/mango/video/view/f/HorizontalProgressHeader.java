package com.milavia.mango.video.view.f;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.milavia.mango.video.view.HorizontalProgress;
import com.scwang.smart.refresh.layout.a.c_2;
import com.scwang.smart.refresh.layout.a.e;
import com.scwang.smart.refresh.layout.a.f;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.b;

/**
 * Header holding a thin full-width HorizontalProgress that is visible and animating only between
 * q() and m().
 */
@SuppressLint("RestrictedApi")
public class HorizontalProgressHeader extends FrameLayout implements c_2 {

    private HorizontalProgress progressBar;

    public HorizontalProgressHeader(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        progressBar = new HorizontalProgress(context);
        // Height and margins are raw pixels, not dp: a 3 px bar with 10 px above and below.
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 3);
        params.gravity = Gravity.CENTER;
        params.topMargin = 10;
        params.bottomMargin = 10;
        addView(progressBar, params);
    }

    @Override
    public void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void d(float percent, int offset, int height) {

    }

    @Override
    public boolean f() {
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
    public b getSpinnerStyle() {
        return b.d;
    }

    @Override
    public void q(@NonNull f refreshLayout, int height, int maxDragHeight) {
        progressBar.setVisibility(VISIBLE);
        progressBar.startLoading();
    }

    @Override
    public void p(@NonNull f refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void a(@NonNull f refreshLayout, int height, int maxDragHeight) {

    }

    /**
     * Returns false and keeps no state, unlike NoMoreDataFooter.
     */
    @Override
    public boolean c(boolean noMoreData) {
        return false;
    }

    @Override
    public void o(@NonNull e kernel, int height, int maxDragHeight) {

    }

    @Override
    public int m(@NonNull f refreshLayout, boolean success) {
        progressBar.stopLoading();
        progressBar.setVisibility(GONE);
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
