/*
 * Shows a native ad inside a dialog built around an ExitAdView. Tapping the view's exit button
 * dismisses the dialog and then reports true to the caller's callback, if one was given.
 */
package com.milavia.mango.video.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.mango.video.ad.view.ExitAdView;
import com.milavia.mango.video.callback.Callback;
import com.hnzht.video.niuniu.R;

public class AdDialog extends Dialog {

    public AdDialog(@NonNull Context context, FunNativeAd funNativeAd, Callback<Boolean> listener) {
        super(context);
        ExitAdView adView = new ExitAdView(context);
        adView.bindAd(funNativeAd, null);
        setContentView(adView);
        adView.findViewById(R.id.exit).setOnClickListener(v -> onExitClick(listener, v));
        // The width is 86% of the screen width, truncated to an int, so a 1080 px wide display
        // gives 928 px. The height wraps the ad view.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.86),
                WindowManager.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable made with no arguments is transparent, so only the ad view's own
        // background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    private void onExitClick(Callback<Boolean> listener, View view) {
        dismiss();
        if (listener != null) {
            listener.call(true);
        }
    }
}
