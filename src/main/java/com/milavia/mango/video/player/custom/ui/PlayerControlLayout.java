/*
 * Sits over the video and keeps the player, its last play state and its screen state, and sends
 * every change to all registered components. Components are child views added through
 * addComponent, or outside controls registered through attachControl, which are sent the current
 * states at once. setLocked and setStartExtraNeed store their flag and then re-send the unchanged
 * state, so components that read isLocked or isStartExtraNeed in their callbacks redraw.
 * togglePlay and toggleFullScreen do nothing until setMediaPlayer has given a player.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.milavia.mango.video.videoplayer.core.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器的控制器：盖在画面上，把播放器报的状态交给每个组件。组件是加进来的子视图，
 * 或者是用 attachControl 挂上、留在别处（比如列表行里）的视图。
 */
public class PlayerControlLayout extends FrameLayout {

    /**
     * A part of the controller; it shows the states the player reports.
     */
    public interface Component {
        /**
         * Called once when the component is registered; keep the controller here to read its flags
         * later.
         */
        default void attach(@NonNull PlayerControlLayout controller) {
        }

        default void onPlayStateChanged(int playState) {
        }

        default void onPlayerStateChanged(int playerState) {
        }
    }

    /**
     * Child-view components in the order they were added; they are notified before the attached
     * controls.
     */
    private final List<Component> components = new ArrayList<>();
    private final List<Component> attachedControls = new ArrayList<>();
    private VideoPlayer player;
    /**
     * Last value passed to setPlayState; it is replayed to each new attached control and re-sent
     * by setStartExtraNeed.
     */
    private int playState = VideoPlayer.STATE_IDLE;
    private int playerState = VideoPlayer.PLAYER_NORMAL;
    private boolean startExtraNeed;
    private boolean locked;

    public PlayerControlLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Every view is added full size, but only views that implement Component get state, and a new
     * child gets none until the next setPlayState or setPlayerState.
     */
    public void addComponent(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (view instanceof Component) {
            components.add((Component) view);
            ((Component) view).attach(this);
        }
    }

    public void addControlComponent(View view) {
        addComponent(view);
    }

    /**
     * Lets a view that stays outside the controller show its states too, until reset().
     */
    public void attachControl(Component control, boolean dissociate) {
        // Without dissociate the control becomes a child, so it must be a View, and it is not sent
        // the current states.
        if (!dissociate) {
            addComponent((View) control);
            return;
        }
        // Duplicates are kept, so attaching the same control twice notifies it twice per change.
        attachedControls.add(control);
        control.attach(this);
        control.onPlayStateChanged(playState);
        control.onPlayerStateChanged(playerState);
    }

    /**
     * Lets go of the attached controls and shows the idle state.
     */
    public void reset() {
        // Cleared first, so the outside controls are not sent the idle state below; setLocked then
        // re-sends the old screen state before idle and normal go out.
        attachedControls.clear();
        startExtraNeed = false;
        setLocked(false);
        setPlayState(VideoPlayer.STATE_IDLE);
        setPlayerState(VideoPlayer.PLAYER_NORMAL);
    }

    public void setMediaPlayer(VideoPlayer player) {
        this.player = player;
    }

    public VideoPlayer getPlayer() {
        return player;
    }

    /**
     * Whether the video needs a step before it may play on (the unlock overlay shows).
     */
    public void setStartExtraNeed(boolean startExtraNeed) {
        this.startExtraNeed = startExtraNeed;
        setPlayState(playState);
    }

    public boolean isStartExtraNeed() {
        return startExtraNeed;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
        // allComponents returns a copy, so a component registered during a callback is not
        // notified until the next change.
        for (Component component : allComponents()) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        this.playerState = playerState;
        for (Component component : allComponents()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Pauses a playing video, else plays it.
     */
    public void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void toggleFullScreen() {
        if (player == null) {
            return;
        }
        if (player.isFullScreen()) {
            player.exitFullScreen();
        } else {
            player.startFullScreen();
        }
    }

    /**
     * While locked, only the lock button shows.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        setPlayerState(playerState);
    }

    public boolean isLocked() {
        return locked;
    }

    private List<Component> allComponents() {
        List<Component> all = new ArrayList<>(components);
        all.addAll(attachedControls);
        return all;
    }
}
