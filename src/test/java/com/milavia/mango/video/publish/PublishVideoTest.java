package com.milavia.mango.video.publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.app.mediapicker.entity.MediaItem;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.entity.WorkDetail;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.UploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.milavia.mango.video.BackendRule.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A picked video of 3 s, 720x1280, whose frames the retriever hands out (as a device would).
     */
    public static MediaItem pickedVideo() throws Exception {
        File file = File.createTempFile("picked", ".mp4");
        Files.write(file.toPath(), "not really a video".getBytes());
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        for (long timeUs : new long[]{1, 0, 1_000_000, 2_000_000}) {
            ShadowMediaMetadataRetriever.addFrame(path, timeUs, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        }
        MediaItem media = new MediaItem();
        media.path = path;
        return media;
    }

    private static PublishVideoActivity open(MediaItem media) {
        Intent intent = new Intent().putExtra("media", media);
        return Robolectric.buildActivity(PublishVideoActivity.class, intent).setup().get();
    }

    /**
     * Picks the second frame of the strip as the cover and hands it back to the publish page.
     */
    public static void selectCover(PublishVideoActivity activity) throws Exception {
        activity.findViewById(R.id.select_cover).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectCoverActivity select = Robolectric.buildActivity(SelectCoverActivity.class, intent).setup().get();
        RecyclerView frames = select.findViewById(R.id.frame_recycler_view);
        await(() -> frames.getChildCount() == 3);
        frames.getChildAt(1).performClick();
        select.findViewById(R.id.confirm).performClick();
        assertTrue(select.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void publishingUploadsTheVideoAndItsCoverAndPostsTheMaterial() throws Exception {
        AppSettings.setAcesToken("token-1001");
        MediaItem media = pickedVideo();
        PublishVideoActivity activity = open(media);
        List<String> published = new ArrayList<>();
        UploadManager.getInstance().setListener(new UploadManager.UploadListener() {
            @Override
            public void onFailed() {
                published.add("failed");
            }

            @Override
            public void onSucceeded(String videoPath, String coverPath) {
                published.add(videoPath);
            }

            @Override
            public void onProgress(int progress) {
            }
        });

        selectCover(activity);
        ((EditText) activity.findViewById(R.id.input)).setText("我的第一个视频");
        activity.findViewById(R.id.submit).performClick();
        assertTrue(activity.isFinishing());
        await(() -> published.size() == 1);

        assertEquals(media.path, published.get(0));
        assertFalse(UploadManager.getInstance().getUploadingState().getValue());
        List<WorkDetail> works = ApiClient.getApi().getMyWorks().execute().body().data.materialList;
        assertEquals(1, works.size());
        WorkDetail work = works.get(0);
        assertEquals("我的第一个视频", work.title);
        assertEquals(3, work.duration);
        assertEquals("20", work.types);
        assertArrayEquals(Files.readAllBytes(new File(media.path).toPath()), read(work.fileUrl));
        assertTrue(read(work.coverUrl).length > 0);
    }

    @Test
    public void aFailedUploadEndsTheUploadWithItsMessage() throws Exception {
        // Logged out: the upload server refuses to sign the upload.
        PublishVideoActivity activity = open(pickedVideo());
        List<String> published = new ArrayList<>();
        UploadManager.getInstance().setListener(new UploadManager.UploadListener() {
            @Override
            public void onFailed() {
                published.add("failed");
            }

            @Override
            public void onSucceeded(String videoPath, String coverPath) {
                published.add(videoPath);
            }

            @Override
            public void onProgress(int progress) {
            }
        });

        selectCover(activity);
        ((EditText) activity.findViewById(R.id.input)).setText("标题");
        activity.findViewById(R.id.submit).performClick();
        await(() -> published.size() == 1);

        assertEquals("failed", published.get(0));
        assertEquals(activity.getString(R.string.publish_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(UploadManager.getInstance().getUploadingState().getValue());
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
