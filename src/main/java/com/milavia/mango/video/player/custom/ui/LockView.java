/*
 * A full-screen lock toggle component: a 40 dp button built in code at the left edge that flips
 * the controller's lock state. It shows only in full screen and only until disableLock is called;
 * hiding the other controls while locked is up to those components, as ControlBarView does by
 * checking isLocked.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * 锁屏按钮：全屏时显示在左边，锁住后只剩它，别的控件都藏起来。
 */
public class LockView extends FrameLayout implements PlayerControlLayout.Component {

    private final AppCompatImageView lockButton;
    private PlayerControlLayout controller;
    /**
     * Once disableLock clears it, nothing sets it back, so the button stays hidden for this view's
     * life.
     */
    private boolean lockEnabled = true;

    public LockView(@NonNull Context context) {
        super(context);
        lockButton = new AppCompatImageView(context);
        int size = DisplayUtils.dipToPx(40);
        LayoutParams params = new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        params.leftMargin = DisplayUtils.dipToPx(16);
        addView(lockButton, params);
        lockButton.setOnClickListener(v -> controller.setLocked(!controller.isLocked()));
        lockButton.setVisibility(View.GONE);
    }

    /**
     * 关闭锁屏：按钮不再出现。
     */
    public void disableLock() {
        lockEnabled = false;
        lockButton.setVisibility(View.GONE);
    }

    @Override
    public void attach(@NonNull PlayerControlLayout controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        boolean showing = lockEnabled && playerState == VideoPlayer.PLAYER_FULL_SCREEN;
        lockButton.setVisibility(showing ? View.VISIBLE : View.GONE);
        // The icon is read from the controller's lock state here, on each player-state change.
        lockButton.setImageResource(controller.isLocked() ? R.drawable.ic_lock : R.drawable.ic_unlock);
    }
}
