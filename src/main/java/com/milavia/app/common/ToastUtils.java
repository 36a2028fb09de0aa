/*
 * Shows centered toasts in a custom layout, resolving string resource IDs through the context
 * AppCore holds. Each overload ends in the string-and-duration form.
 */
package com.milavia.app.common;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(int message) {
        String content = AppCore.getInstance().getContext().getString(message);
        showToast(content);
    }

    public static void showToast(int message, int duration) {
        String content = AppCore.getInstance().getContext().getString(message);
        showToast(content, duration);
    }

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Toast.makeText builds the toast, but its view is then replaced by the inflated
     * common_toast_view, so the message appears in that layout's toast_content text. The toast is
     * centered with no offset.
     */
    public static void showToast(String message, int duration) {
        Context context = AppCore.getInstance().getContext().getApplicationContext();
        Toast toast = Toast.makeText(context, message, duration);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_toast_view, null);
        TextView contentText = contentView.findViewById(R.id.toast_content);
        contentText.setText(message);
        toast.setView(contentView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
