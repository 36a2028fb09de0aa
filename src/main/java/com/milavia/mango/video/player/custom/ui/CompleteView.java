/*
 * Shows an end-of-playback panel as a PlayerControlLayout component: onPlayStateChanged makes it
 * visible and notifies the listener when playback completes, and hides it for any other state. Its
 * replay and play-next buttons only forward to the listener; the panel itself starts nothing.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * 播放完成：告诉页面视频放完了，并给出“重播”和“播放下一个”。
 */
public class CompleteView extends FrameLayout implements PlayerControlLayout.Component {

    public interface OnCompleteListener {
        /**
         * All three callbacks default to doing nothing, so a listener overrides only the ones it
         * needs.
         */
        default void onComplete() {
        }

        default void onPlayNext() {
        }

        default void onReplay() {
        }
    }

    private OnCompleteListener listener;

    public CompleteView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_complete_view, this, true);
        // A click with no listener set is ignored.
        findViewById(R.id.replay).setOnClickListener(v -> {
            if (listener != null) {
                listener.onReplay();
            }
        });
        findViewById(R.id.play_next).setOnClickListener(v -> {
            if (listener != null) {
                listener.onPlayNext();
            }
        });
        setVisibility(View.GONE);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the view until the next video finishes.
     */
    public void reset() {
        setVisibility(View.GONE);
    }

    /**
     * Same as reset: it only hides the panel.
     */
    public void restore() {
        reset();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoPlayer.STATE_PLAYBACK_COMPLETED) {
            setVisibility(View.VISIBLE);
            if (listener != null) {
                // Fires on every report of the completed state, so a repeated report calls
                // onComplete again.
                listener.onComplete();
            }
        } else {
            setVisibility(View.GONE);
        }
    }
}
