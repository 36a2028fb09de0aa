/*
 * An indeterminate ProgressBar, so it spins with no progress value to set. Its style comes from
 * the layout attributes.
 */
package com.milavia.mango.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * The spinning circle a page shows while it waits for results.
 */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
