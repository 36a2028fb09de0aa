/*
 * A FrameLayout that plays one url through an Android MediaPlayer, draws the picture on a
 * SurfaceView it owns and lays a PlayerControlLayout over it. start or preload calls load, which
 * builds the MediaPlayer and prepares it asynchronously; its prepared, completion and error
 * listeners then move playState. Every state change goes through setPlayState or setPlayerState,
 * which push it to the controller and then to the listener. The SurfaceHolder callbacks keep the
 * display attached whether the surface appears before or after loading. Fullscreen moves this view
 * from its parent into the activity's decor view and back; stop releases the MediaPlayer, while
 * reset also drops the url.
 */
package com.milavia.mango.video.videoplayer.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavia.mango.video.player.custom.ui.PlayerControlLayout;

/**
 * 播放器视图：用系统 MediaPlayer 播放一个地址，画面画在 SurfaceView 上，控制器盖在画面上面。
 * P 是所用播放内核的类型，这里只有 MediaPlayer 一种。
 * Play states: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed.
 * Player states: 10 normal, 14 fullscreen.
 */
public class VideoPlayer<P> extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * The order of these values matters: getDuration treats every state from STATE_PREPARED (2)
     * upward as having a duration, so error (-1), idle (0) and preparing (1) report 0.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 14;

    /**
     * Every callback has an empty default, so a listener overrides only the ones it needs.
     */
    public interface PlayerListener {
        default void onPlayerStateChanged(int playerState) {
        }

        default void onPlayStateChanged(int playState) {
        }

        default void onPlayProgress(int progress) {
        }

        default void onPlayerStart(int position) {
        }

        default void onPlayerStop(int position) {
        }
    }

    private final SurfaceView surfaceView;
    /**
     * Non-null from load until stop releases it, so a null value means nothing is loaded.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set between surfaceCreated and surfaceDestroyed; load attaches it when it is already there.
     */
    private SurfaceHolder surfaceHolder;
    private PlayerControlLayout controller;
    private PlayerListener listener;
    private String url;
    /**
     * Read by the prepared listener to choose between playing and merely prepared; start sets it,
     * preload and stop clear it, so a start() made while preparing still plays once preparation
     * ends.
     */
    private boolean startOnPrepared;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;
    /**
     * Saved by startFullScreen so exitFullScreen can put the view back where it was, with its old
     * layout params.
     */
    private ViewGroup normalParent;
    private ViewGroup.LayoutParams normalParams;

    public VideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        // The surface is the first child, so any controller added later draws above the picture.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoController(PlayerControlLayout controller) {
        // A different controller replaces the old one, which is removed from its parent; passing
        // the same controller again leaves it in place.
        if (this.controller != null && this.controller != controller) {
            detach(this.controller);
        }
        this.controller = controller;
        attachView();
    }

    /**
     * 把控制器放回画面上面，并让它显示播放器现在的状态。
     */
    public void attachView() {
        if (controller == null) {
            return;
        }
        // A view can have only one parent, so a controller still held by another page is taken out
        // before it is added here over the whole player.
        if (controller.getParent() != this) {
            detach(controller);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        controller.setMediaPlayer(this);
    }

    /**
     * Binds the controller to this player; the detail page calls it once after setVideoController.
     */
    public void initialize() {
        attachView();
        if (controller != null) {
            // Pushes the current states so a controller attached late shows, for example, paused
            // rather than its own default.
            controller.setPlayState(playState);
            controller.setPlayerState(playerState);
        }
    }

    /**
     * Makes the player ready for a new page: its controller on top and its surface in place.
     */
    public void prepare() {
        attachView();
        // Index 0 puts the surface back under the controller when some other code has taken it
        // away.
        if (surfaceView.getParent() != this) {
            addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * A new url stops what is playing; start() then plays the new one.
     */
    public void setUrl(String url) {
        // TextUtils.equals also handles null, so setting the same url again keeps playback going,
        // while any change, including null to a value, releases the current player.
        if (!TextUtils.equals(url, this.url)) {
            stop();
        }
        this.url = url;
    }

    /**
     * Starts playing the url; a paused or finished video goes on, a new one is loaded first.
     */
    public void start() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // In these states the MediaPlayer is already prepared, so it is started directly without
        // loading again.
        if (mediaPlayer != null && (playState == STATE_PREPARED || playState == STATE_PAUSED
                || playState == STATE_PLAYBACK_COMPLETED)) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        // stop releases the failed MediaPlayer and nulls it, so the check below loads a fresh one.
        if (playState == STATE_ERROR) {
            stop();
        }
        // If a MediaPlayer still exists here it is preparing or already playing, so only the flag
        // changes and no second player is built.
        startOnPrepared = true;
        if (mediaPlayer == null) {
            load();
        }
    }

    /**
     * Loads the url without playing it, so that a later start() begins at once.
     */
    public void preload() {
        // Does nothing while a player exists, so a preload during preparing or playing cannot
        // clear startOnPrepared.
        if (mediaPlayer == null && !TextUtils.isEmpty(url)) {
            startOnPrepared = false;
            load();
        }
    }

    /**
     * Callers check that mediaPlayer is null and the url non-empty; the listeners are set before
     * prepareAsync so the prepared callback cannot be missed.
     */
    private void load() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            if (startOnPrepared) {
                mp.start();
                setPlayState(STATE_PLAYING);
            } else {
                setPlayState(STATE_PREPARED);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener, which would overwrite STATE_ERROR with STATE_PLAYBACK_COMPLETED.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        // When the surface does not exist yet, surfaceCreated attaches the display later.
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        // Set before setDataSource, so a throw there or in prepareAsync goes straight to
        // STATE_ERROR; the MediaPlayer stays in the field until start or stop releases it.
        setPlayState(STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        // Only a playing video is paused; in any other state the call does nothing.
        if (mediaPlayer != null && playState == STATE_PLAYING) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        // Only a paused video resumes; after completion use start or replay.
        if (playState == STATE_PAUSED) {
            start();
        }
    }

    /**
     * Stops playing and frees the media; the url stays, so start() plays it again from the top.
     */
    public void stop() {
        // Clearing the flag and releasing the player come before the state change, so listeners
        // told about STATE_IDLE see nothing loaded.
        startOnPrepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Skipping an idle player means a setUrl on a fresh player sends no callbacks.
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public void replay() {
        // stop releases the player, so start loads the url again and plays it from the beginning.
        stop();
        start();
    }

    /**
     * Stops and forgets the url, ready for another video.
     */
    public void reset() {
        stop();
        url = null;
    }

    /**
     * Resets and leaves fullscreen; the controller and the listener are let go.
     */
    public void release() {
        // Leaving fullscreen first returns the view to its page before playback is reset.
        if (isFullScreen()) {
            exitFullScreen();
        }
        reset();
        // Cleared after reset so the listener still hears the STATE_IDLE change that reset causes.
        listener = null;
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    public int getCurrentPlayerState() {
        return playerState;
    }

    public int getDuration() {
        return mediaPlayer != null && playState >= STATE_PREPARED ? mediaPlayer.getDuration() : 0;
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    /**
     * Moves the player over the whole window of the activity it is shown in. A shared player was
     * built with another context, so the activity is found from its parent.
     */
    public void startFullScreen() {
        // findActivity walks the chain of wrapped contexts; a context that ends without reaching
        // an Activity gives null and nothing happens.
        Activity activity = findActivity(getParent() instanceof ViewGroup
                ? ((ViewGroup) getParent()).getContext() : getContext());
        // Returning when already fullscreen keeps the saved parent from being overwritten by the
        // decor view.
        if (activity == null || isFullScreen()) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalParams = getLayoutParams();
        detach(this);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void exitFullScreen() {
        if (!isFullScreen()) {
            return;
        }
        detach(this);
        // Without a saved parent the view stays detached, but the state still returns to normal.
        if (normalParent != null) {
            normalParent.addView(this, normalParams);
        }
        normalParent = null;
        setPlayerState(PLAYER_NORMAL);
    }

    /**
     * Back leaves fullscreen first; true when it did.
     */
    public boolean handleBackPressed() {
        if (isFullScreen()) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    /**
     * Notifies even when the state is unchanged, the controller first, then the listener.
     */
    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        if (listener != null) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        if (listener != null) {
            listener.onPlayerStateChanged(state);
        }
    }

    /**
     * Does nothing for a view with no parent.
     */
    static void detach(android.view.View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * For example, an Application is a ContextWrapper whose base context is not, so the loop ends
     * and null is returned.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Kept so that a player loaded later can get the display in load.
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // With the display cleared the MediaPlayer no longer draws to the destroyed surface;
        // surfaceCreated attaches the next one.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
