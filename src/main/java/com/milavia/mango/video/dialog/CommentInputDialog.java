/*
 * Shows a bottom-anchored text box for posting a comment or a reply to a video. The send button
 * posts the trimmed text with ids taken from the target comment, if there is one, and disables
 * itself until the request ends. On success it builds a local Comment from the typed text, the
 * current user's settings and the server's id, time and reply name, hands it to the caller's
 * callback, and closes. On failure it re-enables sending.
 */
package com.milavia.mango.video.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.milavia.mango.video.base.BaseDialog;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.databinding.CommentInputDialogBinding;
import com.milavia.mango.video.entity.Comment;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.util.JsonUtils;
import com.milavia.mango.video.util.KeyboardUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.hnzht.video.niuniu.R;

import java.util.HashMap;
import java.util.Map;

public class CommentInputDialog extends BaseDialog {

    private CommentInputDialogBinding binding;
    /**
     * Receives the locally built Comment after a successful post. When it is null, nothing is
     * reported.
     */
    private Callback<Comment> listener;

    public CommentInputDialog(@NonNull Context context, Video video,
                              Comment comment, int floor, Callback<Comment> listener) {
        super(context);
        this.listener = listener;
        binding = CommentInputDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // The send button keeps the accent background in every state and draws it at alpha 200 out
        // of 255 while pressed.
        StateListDrawable bg = new StateListDrawable();
        Drawable d1 = ContextCompat.getDrawable(context, R.drawable.bg_btn_accent);
        bg.addState(new int[]{-android.R.attr.state_pressed}, d1);
        Drawable d2 = ContextCompat.getDrawable(context, R.drawable.bg_btn_accent);
        d2.setAlpha(200);
        bg.addState(new int[]{android.R.attr.state_pressed}, d2);
        binding.send.setBackground(bg);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // The window resizes when the keyboard opens, so the bottom-anchored input stays above the
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.input.requestFocus();
        // Showing the keyboard is posted so that it runs after the input is attached, following
        // the focus request.
        binding.input.post(this::focusInput);
        if (comment == null) {
            binding.input.setHint(R.string.comment_hint);
        } else {
            binding.input.setHint(context.getString(R.string.comment_hint_reply, comment.getUserName()));
        }
        binding.send.setOnClickListener(v -> onSendClick(comment, video, floor, v));
    }

    /**
     * Sends the fields as a JSON request body through ApiClient. floor is passed through unchanged
     * from the caller.
     */
    private void sendComment(String videoId, long rootId, long parentId, int floor, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("rootId", rootId);
        params.put("parentId", parentId);
        params.put("floor", floor);
        params.put("content", content);
        ApiClient.enqueue(ApiClient.getApi().postComment(
                JsonUtils.toRequestBody(params)), new ResultCallback<Comment>() {
            @Override
            public void onSuccess(@Nullable Comment data) {
                ToastUtils.showToastRes(R.string.comment_send_success);
                if (listener != null && data != null) {
                    // The callback receives a new Comment built here, not the server object. The
                    // user's name and avatar come from AppSettings and canDel is set; only the id,
                    // creation time and reply name come from the response.
                    Comment comment = new Comment();
                    comment.commentId = data.commentId;
                    comment.userName = AppSettings.getUserName();
                    comment.avatarUrl = AppSettings.getUserAvatar();
                    comment.videoId = videoId;
                    comment.rootId = rootId;
                    comment.parentId = parentId;
                    comment.floor = floor;
                    comment.content = content;
                    comment.canDel = true;
                    comment.createTime = data.createTime;
                    comment.replyUserName = data.replyUserName;
                    listener.call(comment);
                }
                // The dialog closes on every success, even when there is no listener or no data.
                dismiss();
            }

            @Override
            public void onError(@Nullable Throwable error, boolean isParseError) {
                ToastUtils.showToastRes(R.string.comment_send_fail);
                // Sending is re-enabled only if the dialog is still showing, so the same text can
                // be sent again after a failure.
                if (isShowing()) {
                    binding.send.setEnabled(true);
                }
            }
        });
    }

    private void focusInput() {
        KeyboardUtils.showKeyboardForView(binding.input);
    }

    /**
     * Blank or whitespace-only input sends nothing. A top-level comment uses 0 for both ids, while
     * a reply uses the target's rootId and the target's commentId as the parent. For example, a
     * target with id 42 and rootId 7 sends rootId 7 and parentId 42. The button is disabled right
     * after the request is queued, which blocks duplicate posts until onError re-enables it.
     */
    private void onSendClick(Comment comment, Video video, int floor, View v) {
        String content = binding.input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        long rootId = 0L;
        long parentId = 0L;
        if (comment != null) {
            rootId = comment.rootId;
            parentId = comment.commentId;
        }
        sendComment(video.itemId, rootId, parentId, floor, content);
        binding.send.setEnabled(false);
    }
}
