/*
 * Builds a full-width action menu pinned to the bottom of the screen. Its actions share one
 * pattern: each closes the dialog and reports its index in the actions array.
 */
package com.milavia.mango.video.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.milavia.mango.video.base.BaseDialog;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.databinding.DialogCommentActionBinding;

/**
 * 评论长按菜单：0 回复，1 复制，2 删除（只有能删除时才显示）。选中一项后关闭并回调它的序号。
 */
public class ShareDialog extends BaseDialog {

    public ShareDialog(@NonNull Context context, boolean canDelete, Callback<Integer> callback) {
        super(context);
        DialogCommentActionBinding binding = DialogCommentActionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Clears the default window background and stretches the window to full width at the
        // bottom edge. The changed attributes must be set back on the window to take effect.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // GONE takes delete out of the layout, but its index in the array stays 2, so the other
        // actions keep their callback values.
        binding.delete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        View[] actions = {binding.reply, binding.copy, binding.delete};
        for (int i = 0; i < actions.length; i++) {
            // A per-iteration copy, because the lambda needs an effectively final value; for
            // example, the copy button reports 1.
            int index = i;
            actions[i].setOnClickListener(v -> {
                dismiss();
                callback.call(index);
            });
        }
        // Cancel only closes; the callback is not called.
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}
