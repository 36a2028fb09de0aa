/*
 * An image component that covers the video until frames arrive: visible while idle, preparing or
 * prepared, and hidden in every other state.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * 封面：视频还没出画面时盖住黑屏。
 */
public class CoverView extends SimpleDraweeView implements PlayerControlLayout.Component {

    public CoverView(Context context) {
        super(context);
    }

    public void setCover(String url) {
        // Requests the image at screen width and a 16:9 height with integer division, so a width
        // of 1080 gives 607.
        ImageLoader.loadImage(this, url, DisplayUtils.getScreenWidth(), DisplayUtils.getScreenWidth() * 9 / 16);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean showing = playState == VideoPlayer.STATE_IDLE || playState == VideoPlayer.STATE_PREPARING
                || playState == VideoPlayer.STATE_PREPARED;
        setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attach(@NonNull PlayerControlLayout controller) {
        // Syncs visibility with the current state at attach, since the component may join after
        // playback has started.
        onPlayStateChanged(controller.getPlayState());
    }
}
