/*
 * Holds file helpers: an existence check that accepts null, and a download that hands a target
 * path to the DownloadTask builder. The download reports through a Callback only whether the task
 * completed.
 */
package com.milavia.mango.video.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;
import com.milavia.mango.video.callback.Callback;

import java.io.File;

public class FileUtils {

    /**
     * A null or empty path counts as not existing and is never passed to File.
     */
    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /**
     * Downloads url to path; the callback gets true once the file is complete, else false.
     */
    public static void download(String url, String path, Callback<Boolean> callback) {
        // The target path is split into its parent folder and file name, because the DownloadTask
        // builder takes them separately.
        File file = new File(path);
        new DownloadTask.Builder(url, file.getParent(), file.getName()).build()
                .enqueue(new DownloadListener2() {
                    @Override
                    public void taskStart(@NonNull DownloadTask task) {
                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                        // Any end cause other than COMPLETED reports false, such as an error or a
                        // cancel. A null callback drops the result.
                        if (callback != null) {
                            callback.call(cause == EndCause.COMPLETED);
                        }
                    }
                });
    }
}
