/*
 * Shows centered toasts with a custom layout. Both the text and the context come from the
 * application object through App.getInstance(). Each overload resolves its resource or duration
 * and ends in showToastWithDuration.
 */
package com.milavia.mango.video.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.milavia.mango.video.App;
import com.hnzht.video.niuniu.R;

/**
 * Toast
 */

public class ToastUtils {

    public static void showToastRes(int resId) {
        // Resolves the string resource through the application's resources.
        String str = App.getInstance().getString(resId);
        showToast(str);
    }

    public static void showToast(int resId) {
        // An int overload that forwards to showToastRes.
        showToastRes(resId);
    }

    public static void showToastResWithDuration(int resId, int duration) {
        String str = App.getInstance().getString(resId);
        showToastWithDuration(str, duration);
    }


    public static void showToast(String content) {
        // Uses the short duration.
        showToastWithDuration(content, Toast.LENGTH_SHORT);
    }


    /**
     * Toast.makeText needs a thread with a Looper, so this should be called from the main thread
     * or from one that has prepared a Looper.
     */
    public static void showToastWithDuration(String content, int duration) {
        Context context = App.getInstance().getApplicationContext();
        Toast toast = Toast.makeText(context, content, duration);
        // The custom view replaces the default one that makeText built. That is why the text is
        // set again on its toast_content TextView.
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        TextView textView = view.findViewById(R.id.toast_content);
        textView.setText(content);
        toast.setView(view);

        // 位置，0，0代表正中心的位置。
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
