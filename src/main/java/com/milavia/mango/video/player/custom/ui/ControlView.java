/*
 * Inherits all its behavior from ControlBarView, so changes there apply here too.
 */
package com.milavia.mango.video.player.custom.ui;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The detail page's name for the control bar.
 */
public class ControlView extends ControlBarView {

    public ControlView(@NonNull Context context) {
        super(context);
    }
}
