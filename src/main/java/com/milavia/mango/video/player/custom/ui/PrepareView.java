/*
 * Switches the cover layer on the controller's play state: preparing and prepared show it with the
 * spinner; playing, paused and completed hide it and drop the unlock button; every other state
 * shows it with the play button, unless the unlock button is up. checkUnlock raises the unlock
 * button, and a tap on it hides the button and passes true to the stored callback. setup must be
 * called once to wire the play button to the controller's player.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * 准备播放：封面、标题和播放按钮，加载时转圈，出错时还能再点播放；视频要解锁时显示解锁按钮。
 * 开始播放后就藏起来。
 */
public class PrepareView extends FrameLayout implements PlayerControlLayout.Component {

    private final SimpleDraweeView thumb;
    private final TextView title;
    private final View startPlay;
    private final View loading;
    private final View unlock;
    private PlayerControlLayout controller;
    private Callback<Boolean> unlockCallback;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this view, so the lookups below find the layout's own children.
        LayoutInflater.from(context).inflate(R.layout.player_prepare_view, this, true);
        thumb = findViewById(R.id.thumb);
        title = findViewById(R.id.video_title);
        startPlay = findViewById(R.id.start_play);
        loading = findViewById(R.id.loading);
        unlock = findViewById(R.id.unlock);
        // Only the unlock button is hidden; the play button comes back with the next state that
        // reaches the default branch.
        unlock.setOnClickListener(v -> {
            unlock.setVisibility(View.GONE);
            if (unlockCallback != null) {
                unlockCallback.call(true);
            }
        });
    }

    /**
     * A tap on the play button starts the controller's player.
     */
    public void setup() {
        startPlay.setOnClickListener(v -> {
            // The player is read at tap time, so setMediaPlayer may come after setup; with no
            // controller or player the tap does nothing.
            if (controller != null && controller.getPlayer() != null) {
                controller.getPlayer().start();
            }
        });
    }

    public void setCover(String url) {
        // The height is 9/16 of the screen width in integer math: 1080 px wide asks for 1080 * 9 /
        // 16 = 607.
        ImageLoader.loadImage(thumb, url, DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth() * 9 / 16);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Shows the unlock button over the cover; a tap on it hands true to the callback.
     */
    public void checkUnlock(Callback<Boolean> callback) {
        // Replaces any earlier callback; the callback stays set after a tap.
        unlockCallback = callback;
        setVisibility(View.VISIBLE);
        startPlay.setVisibility(View.GONE);
        unlock.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        startPlay.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
        startPlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void attach(@NonNull PlayerControlLayout controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoPlayer.STATE_PREPARING:
            case VideoPlayer.STATE_PREPARED:
                setVisibility(View.VISIBLE);
                showLoading();
                break;
            case VideoPlayer.STATE_PLAYING:
            case VideoPlayer.STATE_PAUSED:
            case VideoPlayer.STATE_PLAYBACK_COMPLETED:
                // Hidden here so that a later state in the default branch shows the play button
                // rather than the unlock button.
                unlock.setVisibility(View.GONE);
                setVisibility(View.GONE);
                break;
            default:
                setVisibility(View.VISIBLE);
                hideLoading();
                // The unlock button wins over the play button that hideLoading has just shown.
                if (unlock.getVisibility() == View.VISIBLE) {
                    startPlay.setVisibility(View.GONE);
                }
                break;
        }
    }
}
