package com.milavia.app.ad.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The native ad container of a scene screen, placed in its layout.
 */
public class SceneAdContainerView extends AdContainerView {

    public SceneAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isSceneEnabled() {
        return true;
    }
}
