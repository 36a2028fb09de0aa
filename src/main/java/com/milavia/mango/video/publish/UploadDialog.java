/*
 * Registers itself as UploadManager's listener when shown and removes itself in close, which both
 * outcomes call; a success then also shows the banner for the video path. The user cannot cancel
 * it, so only an upload result or a call to close ends it.
 */
package com.milavia.mango.video.publish;

import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hnzht.video.niuniu.R;
import com.milavia.mango.video.base.BaseDialog;
import com.milavia.mango.video.helper.AnimationHelper;
import com.milavia.mango.video.net.UploadManager;

/**
 * Shows UploadManager's progress while a video is published. It closes itself when the upload
 * ends (UploadManager toasts a failure) and shows the success banner after a success.
 */
public class UploadDialog extends BaseDialog implements UploadManager.UploadListener {

    private final FragmentActivity activity;
    private final TextView content;
    private final ProgressBar progress;

    public UploadDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_upload);
        setCancelable(false);
        content = findViewById(R.id.content);
        progress = findViewById(R.id.progress);
        // A ColorDrawable made with no argument is transparent, so only the layout's own
        // background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    public void show() {
        UploadManager.getInstance().setListener(this);
        // Resets the bar and text to 0, so a reused dialog does not show the last upload's
        // progress.
        onProgress(0);
        super.show();
    }

    public boolean isShown() {
        return isShowing();
    }

    /**
     * Closes and stops listening, also when the page under it goes away during the upload.
     */
    public void close() {
        // Unregistering before dismiss keeps late progress calls from reaching a closed dialog.
        UploadManager.getInstance().setListener(null);
        dismiss();
    }

    @Override
    public void onFailed() {
        close();
    }

    @Override
    public void onSucceeded(String videoPath, String coverPath) {
        close();
        AnimationHelper.showUploadSuccess(activity, videoPath);
    }

    @Override
    public void onProgress(int progress) {
        this.progress.setProgress(progress);
        content.setText(getContext().getString(R.string.uploading_format, progress));
    }
}
