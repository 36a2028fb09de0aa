package com.milavia.mango.video.common;

import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.okdownload.DownloadTask;
import com.milavia.mango.video.App;
import com.milavia.mango.video.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void notifiesProgressAndRunsTheActionWhenDone() throws Exception {
        List<String> done = new ArrayList<>();
        DownloadNotifier notifier = new DownloadNotifier(App.getInstance());
        notifier.buildNotification();
        notifier.setCompletionAction(() -> done.add("done"));
        new DownloadTask.Builder(backend.getBaseUrl() + "files/cover_1.png", folder.getRoot().getPath(), "cover.png")
                .build().enqueue(notifier);
        await(() -> !done.isEmpty());
        assertTrue(new File(folder.getRoot(), "cover.png").length() > 0);
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("下载完成", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
    }

    @Test
    public void aFailedDownloadShowsItsToastAndNoAction() throws Exception {
        List<String> done = new ArrayList<>();
        DownloadNotifier notifier = new DownloadNotifier(App.getInstance());
        notifier.buildNotification();
        notifier.setCompletionAction(() -> done.add("done"));
        new DownloadTask.Builder(backend.getBaseUrl() + "files/missing.mp4", folder.getRoot().getPath(), "missing.mp4")
                .build().enqueue(notifier);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(done.isEmpty());
    }
}
