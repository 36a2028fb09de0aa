/*
 * Adds nothing to VideoPlayer but the two-argument constructor that layout inflation calls, and
 * binds the player's type parameter to Object.
 */
package com.milavia.mango.video.player.custom.exo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavia.mango.video.videoplayer.core.VideoPlayer;

/**
 * The player view that layouts place by name (the lock card's video).
 */
public class ExoVideoView extends VideoPlayer<Object> {

    public ExoVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
