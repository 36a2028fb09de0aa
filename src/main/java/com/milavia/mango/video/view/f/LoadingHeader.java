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
import com.scwang.smart.refresh.layout.a.d_2;
import com.scwang.smart.refresh.layout.a.e;
import com.scwang.smart.refresh.layout.a.f;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.b;

/**
 * Header whose frame animation starts in n() and stops in m().
 */
@SuppressLint("RestrictedApi")
public class LoadingHeader extends FrameLayout implements d_2 {

    private ImageView imageView;
    private AnimationDrawable animation;

    public LoadingHeader(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Background is set after addView, and the cast assumes R.drawable.loading is an
     * AnimationDrawable; any other drawable type throws ClassCastException here.
     */
    private void initViews(Context context) {
        imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = params.bottomMargin = DisplayUtils.dipToPx(15);
        addView(imageView, params);
        imageView.setBackgroundResource(R.drawable.loading);
        animation = (AnimationDrawable) imageView.getBackground();
    }

    /**
     * Called repeatedly during dragging. start() on a running AnimationDrawable does not restart
     * it from the first frame.
     */
    @Override
    public void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        animation.start();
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
    }

    @Override
    public void p(@NonNull f refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void a(@NonNull f refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void o(@NonNull e kernel, int height, int maxDragHeight) {

    }

    @Override
    public int m(@NonNull f refreshLayout, boolean success) {
        animation.stop();
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
