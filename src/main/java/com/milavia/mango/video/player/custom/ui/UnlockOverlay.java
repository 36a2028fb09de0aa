/*
 * Dims the whole controller with an unlock text while the controller's start-extra flag is set and
 * the play state is anything but idle; a tap calls the listener's onUnlockClick. It starts hidden
 * and is checked again whenever setStartExtraNeed re-sends the play state.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * 解锁遮罩：视频要先解锁才能继续看时盖住画面，点一下交给页面去解锁。
 */
public class UnlockOverlay extends AppCompatTextView implements PlayerControlLayout.Component {

    public interface Listener {
        default void onUnlockClick() {
        }
    }

    /**
     * Adds nothing to Listener; both setters write the same field, so the one called last wins.
     */
    public interface UnlockListener extends Listener {
    }

    private Listener listener;
    private PlayerControlLayout controller;

    public UnlockOverlay(@NonNull Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.unlock);
        setTextSize(16F);
        setTextColor(ContextCompat.getColor(context, R.color.white));
        setBackgroundColor(ContextCompat.getColor(context, R.color.black80));
        // Setting a click listener makes the view clickable, so while it is shown it takes taps
        // off the picture even with no listener set.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onUnlockClick();
            }
        });
        setVisibility(View.GONE);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setUnlockListener(UnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void attach(@NonNull PlayerControlLayout controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean showing = controller.isStartExtraNeed() && playState != VideoPlayer.STATE_IDLE;
        setVisibility(showing ? View.VISIBLE : View.GONE);
    }
}
