/*
 * Shows the title over the picture only while the controller reports full screen and is not
 * locked. It starts hidden and is checked again on every screen-state change, which setLocked also
 * sends.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * 标题栏：全屏时在画面顶上显示标题。
 */
public class TitleView extends AppCompatTextView implements PlayerControlLayout.Component {

    private PlayerControlLayout controller;

    public TitleView(Context context) {
        super(context);
        setGravity(Gravity.TOP);
        // The padding values are raw pixels, not dp.
        setPadding(40, 30, 40, 30);
        setTextSize(16F);
        setSingleLine();
        setTextColor(ContextCompat.getColor(context, R.color.white));
        setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        setText(title);
    }

    @Override
    public void attach(PlayerControlLayout controller) {
        this.controller = controller;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Reads the lock from the controller set by attach; setLocked re-sends the screen state,
        // so this runs again.
        boolean showing = playerState == VideoPlayer.PLAYER_FULL_SCREEN && !controller.isLocked();
        setVisibility(showing ? View.VISIBLE : View.GONE);
    }
}
