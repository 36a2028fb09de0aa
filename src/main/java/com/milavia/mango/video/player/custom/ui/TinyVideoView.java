/*
 * Drives one feed page from its own VideoPlayer: the view registers as the player's listener, and
 * onPlayStateChanged swaps the cover, spinner and pause icon. Every touch on the page goes through
 * one GestureDetector, and the avatar and author name forward clicks to a single outside listener.
 * The page's owner sets the url, preloads pages not yet shown, starts, pauses or resumes the
 * current one, and calls release or reset to let go; reset also undoes the native-ad layout.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.util.DisplayUtils;
import com.milavia.mango.video.util.ImageLoader;
import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * 小视频的一页：自己带一个播放器，封面、作者和标题盖在上面。单击暂停或继续，双击交给页面（点赞）。
 */
public class TinyVideoView extends FrameLayout implements VideoPlayer.PlayerListener {

    private final VideoPlayer<?> player;
    private final SimpleDraweeView cover;
    private final View playIcon;
    private final View loading;
    private final View infoContainer;
    private final SimpleDraweeView avatar;
    private final TextView authorName;
    private final TextView title;
    private final GestureDetector gestureDetector;
    private Callback<MotionEvent> doubleTapCallback;
    private OnClickListener userClickListener;
    private String videoId;

    public TinyVideoView(@NonNull Context context) {
        this(context, null);
    }

    public TinyVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.player_tiny_video, this, true);
        player = findViewById(R.id.video_player);
        // Registered before any other call, so every state change of this player reaches
        // onPlayStateChanged.
        player.setPlayerListener(this);
        cover = findViewById(R.id.video_cover);
        playIcon = findViewById(R.id.iv_play);
        loading = findViewById(R.id.loading);
        infoContainer = findViewById(R.id.bottom_container);
        avatar = findViewById(R.id.avatar);
        authorName = findViewById(R.id.author_name);
        title = findViewById(R.id.video_title);
        // Both share onUserClick, so one listener set through setOnUserClickListener covers the
        // avatar and the name; with none set the click is ignored.
        avatar.setOnClickListener(this::onUserClick);
        authorName.setOnClickListener(this::onUserClick);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the rest of the gesture coming; returning false
                // would leave the detector with no taps to recognise.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.resume();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapCallback != null) {
                    doubleTapCallback.call(e);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches on the page itself go to the detector; the avatar and the name consume their
        // own taps as clickable children.
        return gestureDetector.onTouchEvent(event);
    }

    private void onUserClick(View view) {
        if (userClickListener != null) {
            userClickListener.onClick(view);
        }
    }

    public void setOnUserClickListener(OnClickListener listener) {
        this.userClickListener = listener;
    }

    public void setDoubleTapCallback(Callback<MotionEvent> callback) {
        this.doubleTapCallback = callback;
    }

    public void bindVideo(Video video) {
        int width = DisplayUtils.getScreenWidth();
        // The cover is requested at screen width and a 9:16 portrait height: 1080 px wide gives
        // 1080 * 16 / 9 = 1920.
        ImageLoader.loadImage(cover, video.coverUrl, width, width * 16 / 9);
        // The avatar is fetched as a 40 dp square converted to pixels.
        int size = DisplayUtils.dipToPx(40);
        ImageLoader.loadImage(avatar, video.getAuthorAvatar(), size, size);
        authorName.setText(video.getAuthorName());
        title.setText(video.title);
    }

    public void setVideo(Video video) {
        bindVideo(video);
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUrl(String url) {
        player.setUrl(url);
    }

    /**
     * Loads the video ahead, so that it starts at once when its page is shown.
     */
    public void preload() {
        player.preload();
    }

    public void onBindNotFirst() {
        preload();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Stops and frees the player; the url stays for the next start.
     */
    public void release() {
        player.stop();
    }

    public void reset() {
        player.reset();
        // Brings the author and title back in case onNativeAdLoaded had hidden them, so a reused
        // page starts without the ad layout.
        resetAdState();
    }

    /**
     * Shows the same layers that onPlayStateChanged shows for preparing, without waiting for the
     * player to report it.
     */
    public void showPreparing() {
        cover.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        showPreparing();
    }

    /**
     * 全屏页面没有底部 tab，作者和标题贴底。
     */
    public void enableFullscreen() {
        // Only the bottom padding changes; left, top and right are read back and kept.
        infoContainer.setPadding(infoContainer.getPaddingLeft(), infoContainer.getPaddingTop(),
                infoContainer.getPaddingRight(), 0);
    }

    public void useCompactLayout() {
        enableFullscreen();
    }

    /**
     * A native ad shows where the author and title were.
     */
    public void onNativeAdLoaded() {
        infoContainer.setVisibility(View.GONE);
    }

    public void resetAdState() {
        infoContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The spinner shows only while preparing and the play icon only while paused; every other
        // state hides both.
        loading.setVisibility(playState == VideoPlayer.STATE_PREPARING ? View.VISIBLE : View.GONE);
        playIcon.setVisibility(playState == VideoPlayer.STATE_PAUSED ? View.VISIBLE : View.GONE);
        // Once frames can be on screen (playing, paused or completed) the cover hides; any other
        // state puts it back over the surface.
        boolean showingPicture = playState == VideoPlayer.STATE_PLAYING || playState == VideoPlayer.STATE_PAUSED
                || playState == VideoPlayer.STATE_PLAYBACK_COMPLETED;
        cover.setVisibility(showingPicture ? View.GONE : View.VISIBLE);
    }
}
