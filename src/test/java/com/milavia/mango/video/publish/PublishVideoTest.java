/*
 * Exercises publishing a video end to end against BackendRule's server. The me tab's add button
 * and upload option send an ACTION_GET_CONTENT pick, and the pick's result opens
 * PublishVideoActivity. A cover is then chosen in SelectCoverActivity, and submitting hands the
 * upload to UploadManager while the me tab shows an UploadDialog. Picked files are random bytes
 * registered with ShadowMediaMetadataRetriever, so the app reads size, duration and frames as it
 * would from a real video. Results are checked through getMyWorks and by downloading the stored
 * file and cover. The helpers must run in order: selectCover and publish act on the activity that
 * pickFromGallery returns.
 */
package com.milavia.mango.video.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnzht.video.niuniu.R;
import com.milavia.app.mediapicker.entity.MediaItem;
import com.milavia.mango.video.BackendRule;
import com.milavia.mango.video.MainActivity;
import com.milavia.mango.video.MainTabs;
import com.milavia.mango.video.entity.WorkDetail;
import com.milavia.mango.video.mine.MeTabTest;
import com.milavia.mango.video.mine.PublishActivity;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.UploadManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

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
     * Its 4 MB take the upload long enough for the me tab to show the progress first.
     */
    private static MediaItem pickedVideo() throws Exception {
        return pickedVideo(4);
    }

    /**
     * Random(1) seeds the bytes, so every run writes the same content. The size is megabytes *
     * 1024 * 1024: 4 gives 4,194,304 bytes, and 51 gives 53,477,376, just over the 50 MB mark that
     * triggers compression.
     */
    private static MediaItem pickedVideo(int megabytes) throws Exception {
        File file = File.createTempFile("picked", ".mp4");
        byte[] bytes = new byte[megabytes * 1024 * 1024];
        new Random(1).nextBytes(bytes);
        Files.write(file.toPath(), bytes);
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // Duration is in milliseconds, so 3000 is the 3 s that the saved work later reports as 3.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "2000000");
        // Frames are registered at four times given in microseconds, so the cover strip's frame
        // grabs of the 3 s video find bitmaps.
        for (long timeUs : new long[]{1, 0, 1_000_000, 2_000_000}) {
            ShadowMediaMetadataRetriever.addFrame(path, timeUs, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        }
        MediaItem media = new MediaItem();
        media.path = path;
        return media;
    }

    /**
     * From the me tab: the gallery, the picked file, then the publish page it opens.
     */
    private static PublishVideoActivity pickFromGallery(MainActivity main, MediaItem picked) throws Exception {
        View me = MainTabs.tap(main, R.string.tab_me).requireView();
        me.findViewById(R.id.publish_add).performClick();
        // The latest dialog is the one publish_add opened. Its upload option starts the gallery
        // pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.upload).performClick();
        // Robolectric only records the pick request. The test answers it as the picker would, with
        // the file's URI.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked.path))));
        Intent[] publish = new Intent[1];
        // Each poll consumes one started intent, so any intent that comes before the publish
        // page's is dropped. The one-element array lets the lambda hand back the match.
        await(() -> (publish[0] = shadowOf(main).getNextStartedActivity()) != null
                && publish[0].getComponent() != null
                && PublishVideoActivity.class.getName().equals(publish[0].getComponent().getClassName()));
        // The recorded intent is built into a real activity by hand, since Robolectric does not
        // launch it.
        return Robolectric.buildActivity(PublishVideoActivity.class, publish[0]).setup().get();
    }

    /**
     * Picks the second frame of the strip as the cover and hands it back to the publish page.
     */
    private static void selectCover(PublishVideoActivity activity) throws Exception {
        activity.findViewById(R.id.select_cover).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelectCoverActivity select = Robolectric.buildActivity(SelectCoverActivity.class, intent).setup().get();
        RecyclerView frames = select.findViewById(R.id.frame_recycler_view);
        // Frames load asynchronously, and the strip must hold three.
        await(() -> frames.getChildCount() == 3);
        frames.getChildAt(1).performClick();
        select.findViewById(R.id.confirm).performClick();
        assertTrue(select.isFinishing());
        // The result set by the select page is passed to the publish page by hand.
        shadowOf(activity).receiveResult(intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    private static void publish(PublishVideoActivity activity, String title) throws Exception {
        selectCover(activity);
        ((EditText) activity.findViewById(R.id.input)).setText(title);
        activity.findViewById(R.id.submit).performClick();
        // Submitting must finish the publish page. The upload's progress then shows on the main
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedVideoIsPublishedWithItsCover() throws Exception {
        // The server accepts this token, so the upload is signed and the work is saved under it.
        AppSettings.setAccessToken("token-1001");
        MediaItem picked = pickedVideo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        publish(pickFromGallery(main, picked), "我的第一个视频");

        // The me tab shows the progress until the upload ends, then the success banner.
        await(() -> ShadowDialog.getLatestDialog() instanceof UploadDialog);
        UploadDialog progress = (UploadDialog) ShadowDialog.getLatestDialog();
        // The dialog hides when the upload ends.
        await(() -> !progress.isShowing());
        // MeTabTest.find locates the banner by its text anywhere in the main window.
        View banner = MeTabTest.find(main.getWindow().getDecorView(), main.getString(R.string.upload_success_wait_to_review));
        // false means UploadManager has left its uploading state.
        assertFalse(UploadManager.getInstance().getUploadingState().getValue());

        List<WorkDetail> works = ApiClient.getApi().getMyWorks().execute().body().data.materialList;
        assertEquals(1, works.size());
        WorkDetail work = works.get(0);
        assertEquals("我的第一个视频", work.title);
        // The 3000 ms duration is stored in whole seconds.
        assertEquals(3, work.duration);
        assertEquals("20", work.types);
        // The server's file must match the picked bytes exactly, because nothing is compressed
        // under 50 MB.
        assertArrayEquals(Files.readAllBytes(new File(picked.path).toPath()), read(work.fileUrl));
        assertTrue(read(work.coverUrl).length > 0);
        // The banner opens my publications, where the video waits for its review.
        ((View) banner.getParent().getParent()).performClick();
        // The click on the banner text's grandparent must start PublishActivity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        PublishActivity publications = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        RecyclerView list = publications.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals(main.getString(R.string.comment_status_review), ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }

    /**
     * Over 50 MB the video is compressed first, and the compressor's output goes up.
     */
    @Test
    public void aVideoOver50MbIsCompressedBeforeItsUpload() throws Exception {
        AppSettings.setAccessToken("token-1001");
        MediaItem picked = pickedVideo(51);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        publish(pickFromGallery(main, picked), "长视频");
        await(() -> ShadowDialog.getLatestDialog() instanceof UploadDialog);
        UploadDialog progress = (UploadDialog) ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        // getVideoPath() is the file UploadManager sent. Its place in the external cache dir shows
        // it is the compressor's output, not the picked temp file.
        String uploaded = UploadManager.getInstance().getVideoPath();
        assertTrue(uploaded, uploaded.startsWith(main.getExternalCacheDir().getPath()));
        WorkDetail work = ApiClient.getApi().getMyWorks().execute().body().data.materialList.get(0);
        assertEquals("长视频", work.title);
        // The server's copy matches the compressed file, not the 51 MB original.
        assertArrayEquals(Files.readAllBytes(new File(uploaded).toPath()), read(work.fileUrl));
    }

    @Test
    public void aFailedUploadEndsTheUploadWithItsMessage() throws Exception {
        // A token the server no longer knows: it refuses to sign the upload.
        AppSettings.setAccessToken("token-expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        publish(pickFromGallery(main, pickedVideo()), "标题");

        // The failure shows up as the publish_failed toast. The toast arrives asynchronously, so
        // it is polled for.
        await(() -> main.getString(R.string.publish_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UploadManager.getInstance().getUploadingState().getValue());
        // The progress, if the me tab got to show it, is gone.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UploadDialog && ShadowDialog.getLatestDialog().isShowing());
        // The token is switched back only so that getMyWorks can be read. An empty list shows that
        // nothing was saved.
        AppSettings.setAccessToken("token-1001");
        assertEquals(0, ApiClient.getApi().getMyWorks().execute().body().data.materialList.size());
    }

    /**
     * Downloads the whole resource at url into memory, so the server's copy can be compared byte
     * for byte.
     */
    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
