/*
 * Shows a yes/no confirmation dialog, 75 percent of the screen width, that reports true for ok and
 * false for cancel through a required callback. The show override returns quietly when the hosting
 * Activity is finishing or destroyed. It also swallows BadTokenException, so a late call in the
 * Activity's life does nothing instead of crashing.
 */
package com.milavia.mango.video.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.milavia.mango.video.callback.ResultCallback;
import com.hnzht.video.niuniu.R;

public class LogoutDialog extends Dialog {
    public LogoutDialog(@NonNull Context context, @NonNull final ResultCallback<Boolean> callback) {
        super(context);
        setContentView(R.layout.dialog_logout);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // On a screen 1080 pixels wide, the cast gives a window width of 810 pixels.
        getWindow().setLayout((int) (0.75 * metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        final View ok = findViewById(R.id.ok);
        final View cancel = findViewById(R.id.cancel);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback acts on a
                // dialog that is already closing.
                dismiss();
                if (v == ok) {
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }
        };

        ok.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }

    @Override
    public void show() {
        Context context = getContext();
        // Only an Activity context can be checked for finishing or destroyed; any other context
        // goes straight to super.show().
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
        }
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
    }
}
