/*
 * Reports one okdownload task in one notification: taskStart, connected and progress redraw a
 * progress bar through show, and taskEnd replaces it with a dismissable success or failure notice.
 * The builder is created lazily on the first event unless buildNotification was called first, and
 * each instance takes its own notification id from a static counter, so several downloads don't
 * overwrite each other. On success the optional completion action runs; on failure a toast is
 * shown instead.
 */
package com.milavia.mango.video.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.hnzht.video.niuniu.R;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.milavia.mango.video.util.ToastUtils;

/**
 * 下载通知：把一个下载任务的进度显示在通知栏，下完后执行完成动作；下载失败时提示。
 */
public class DownloadNotifier extends DownloadListener1 {

    public interface CompletionAction {
        void onCompleted();
    }

    private static final String CHANNEL_ID = "download";
    /**
     * Shared by all instances; each new notifier takes the current value and advances it, so ids
     * run 1000, 1001, 1002 in creation order.
     */
    private static int nextNotificationId = 1000;

    private final Context context;
    private final NotificationManager manager;
    private final int notificationId = nextNotificationId++;
    private NotificationCompat.Builder builder;
    private CompletionAction completionAction;

    public DownloadNotifier(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void buildNotification() {
        // Notification channels exist only from Android O; creating a channel whose id already
        // exists leaves it in place, so this may run for every download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.download), NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing keeps the user from swiping it away mid-download, and only-alert-once stops each
        // progress update from sounding again.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.downloading))
                .setOnlyAlertOnce(true)
                .setOngoing(true);
    }

    public void setCompletionAction(CompletionAction completionAction) {
        this.completionAction = completionAction;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
        // No size is known yet, so the bar starts indeterminate.
        show(0, 0, true);
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
        show(totalLength, currentOffset, totalLength <= 0);
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        show(totalLength, currentOffset, totalLength <= 0);
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                        @NonNull Listener1Assist.Listener1Model model) {
        // Built here as well, in case no earlier event has created the builder.
        if (builder == null) {
            buildNotification();
        }
        boolean completed = cause == EndCause.COMPLETED;
        builder.setContentTitle(context.getString(completed ? R.string.download_success : R.string.download_fail))
                .setSmallIcon(completed ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_notify_error)
                .setProgress(0, 0, false)
                .setOngoing(false)
                .setAutoCancel(true);
        manager.notify(notificationId, builder.build());
        if (!completed) {
            ToastUtils.showToast(context.getString(R.string.download_fail));
        } else if (completionAction != null) {
            completionAction.onCompleted();
        }
    }

    private void show(long total, long current, boolean indeterminate) {
        if (builder == null) {
            buildNotification();
        }
        int max = 100;
        // Scales byte counts to 0..100, multiplying before dividing in long arithmetic to keep
        // precision: 30 MB of 120 MB gives 25; an unknown total of 0 or less gives 0 with an
        // indeterminate bar.
        int progress = total > 0 ? (int) (current * max / total) : 0;
        builder.setProgress(max, progress, indeterminate);
        manager.notify(notificationId, builder.build());
    }
}
