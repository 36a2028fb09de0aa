/*
 * Drops the window title in the constructor, before any content is set, as requestWindowFeature
 * requires; subclasses add their content afterwards.
 */
package com.milavia.mango.video.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * A plain dialog without a title bar; subclasses set their own content and window.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
