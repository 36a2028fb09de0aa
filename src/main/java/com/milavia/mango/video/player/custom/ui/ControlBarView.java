/*
 * A bottom bar component that shows only while playing or paused and while the controller is
 * unlocked, and forwards play and full-screen taps to the controller. Both state callbacks end in
 * onPlayStateChanged, so a change of screen mode or lock refreshes visibility against the current
 * play state.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

import java.util.Locale;

/**
 * 底部控制条：播放/暂停、时长、全屏。播放或暂停时显示。
 */
public class ControlBarView extends FrameLayout implements PlayerControlLayout.Component {

    private final View bottomContainer;
    private final ImageView playButton;
    private final TextView totalTime;
    private final ImageView fullscreenButton;
    /**
     * Null until attach; the click handlers and onPlayStateChanged use it, so attach must run
     * before either.
     */
    private PlayerControlLayout controller;

    public ControlBarView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_control_bar, this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        totalTime = findViewById(R.id.total_time);
        fullscreenButton = findViewById(R.id.fullscreen);
        playButton.setOnClickListener(v -> controller.togglePlay());
        fullscreenButton.setOnClickListener(v -> controller.toggleFullScreen());
        bottomContainer.setVisibility(View.GONE);
    }

    @Override
    public void attach(@NonNull PlayerControlLayout controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean showing = (playState == VideoPlayer.STATE_PLAYING || playState == VideoPlayer.STATE_PAUSED)
                && !controller.isLocked();
        bottomContainer.setVisibility(showing ? View.VISIBLE : View.GONE);
        // The icon is set for every state, even while the bar is hidden, so it is right when the
        // bar reappears.
        playButton.setImageResource(playState == VideoPlayer.STATE_PLAYING ? R.drawable.ic_pause : R.drawable.ic_play);
        VideoPlayer player = controller.getPlayer();
        if (showing && player != null) {
            // getDuration is treated as milliseconds: 125000 gives 125 s and the text 02:05, and
            // past an hour the minutes keep counting, so 3725 s shows 62:05.
            int seconds = player.getDuration() / 1000;
            totalTime.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullscreenButton.setSelected(playerState == VideoPlayer.PLAYER_FULL_SCREEN);
        onPlayStateChanged(controller.getPlayState());
    }
}
