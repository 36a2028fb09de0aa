/*
 * Reads frames and metadata from a local video file with MediaMetadataRetriever on a ThreadUtils
 * background thread, and hands results back on the main thread through Callback. extractFrames
 * sends a cover frame and then one frame per interval, shrinking each one through scaleThumbnail.
 * scaleThumbnail runs a blocking Glide request, so it belongs off the main thread. Exceptions are
 * printed, and the callback is not called for the failing step.
 */
package com.milavia.mango.video.helper;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.milavia.mango.video.App;
import com.milavia.mango.video.entity.ThumbnailInfo;
import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.util.ThreadUtils;
import com.hnzht.video.niuniu.R;

public class VideoFrameExtractor {

    /**
     * timeMs is in milliseconds. A negative value asks for the retriever's default frame;
     * otherwise it is converted to microseconds, so 2500 ms becomes 2500000.
     */
    public static void extractFrame(String filePath, long timeMs, Callback<Bitmap> callback) {
        ThreadUtils.execute(() -> {
            Bitmap bitmap;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(filePath);
                if (timeMs < 0) {
                    bitmap = retriever.getFrameAtTime();
                } else {
                    bitmap = retriever.getFrameAtTime(timeMs * 1000);
                }
                // The bitmap can be null when no frame is available, and the callback receives it
                // as is.
                ThreadUtils.postMain(() -> callback.call(bitmap));
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Blocks until Glide delivers the result, so it must run off the main thread. Portrait sources
     * are cropped to the frame dimens; other sources are cropped to the frame width at 16:9, so a
     * width of 320 gives a height of 180. The input is recycled unless it already was, so callers
     * must not reuse it. Null is returned for null input or any failure.
     */
    public static Bitmap scaleThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        int width = App.getInstance().getResources().getDimensionPixelSize(R.dimen.video_frame_width);
        int height = App.getInstance().getResources().getDimensionPixelSize(R.dimen.video_frame_height);
        try {
            RequestBuilder<Bitmap> builder = Glide.with(App.getInstance())
                    .asBitmap()
                    .load(bitmap);
            // Portrait means strictly taller than wide, so square frames take the 16:9 branch.
            if (bitmap.getHeight() > bitmap.getWidth()) {
                builder.override(width, height).centerCrop();
            } else {
                builder.override(width, width * 9 / 16).centerCrop();
            }
            // skipMemoryCache keeps these one-off thumbnails out of Glide's memory cache, and
            // get() waits for the request to finish.
            return builder.skipMemoryCache(true).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every metadata value is parsed without a null check. A missing or non-numeric key throws,
     * and the callback is not called. The callback is also skipped when no frame can be read.
     */
    public static void loadMetadata(String filePath, Callback<ThumbnailInfo> callback) {
        ThreadUtils.execute(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(filePath);

                String videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                String rotate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                String bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                Bitmap bitmap = retriever.getFrameAtTime();
                ThumbnailInfo thumbnailInfo = new ThumbnailInfo();
                // Width, height and rotation are parsed as ints; duration and bitrate are parsed
                // as longs, with duration in milliseconds as the retriever reports it.
                thumbnailInfo.width = Integer.parseInt(videoWidth);
                thumbnailInfo.height = Integer.parseInt(videoHeight);
                thumbnailInfo.duration = Long.parseLong(duration);
                thumbnailInfo.thumbnail = bitmap;
                thumbnailInfo.rotation = Integer.parseInt(rotate);
                thumbnailInfo.bitrate = Long.parseLong(bitrate);

                if (bitmap != null) {
                    ThreadUtils.postMain(() -> callback.call(thumbnailInfo));
                }
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the cover frame first, then frames at 0, interval, 2x interval and so on, while the
     * time stays below the duration. A 10000 ms video with a 3000 ms interval yields frames at 0,
     * 3000, 6000 and 9000. intervalMs must be positive for the loop to advance.
     */
    public static void extractFrames(String filePath, long intervalMs, Callback<Pair<Long, Bitmap>> callback) {
        ThreadUtils.execute(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(filePath);

                long videoDurationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                Bitmap firstFrame = scaleThumbnail(retriever.getFrameAtTime());
                // The cover frame is delivered first with a time of -1.
                ThreadUtils.postMain(() -> callback.call(new Pair<>(-1L, firstFrame)));

                for (long time = 0; time < videoDurationMs; time += intervalMs) {
                    Bitmap bitmap = scaleThumbnail(retriever.getFrameAtTime(time * 1000));
                    // Copied into an effectively final local so each posted lambda keeps its own
                    // iteration's time.
                    long frameTime = time;
                    ThreadUtils.postMain(() -> callback.call(new Pair<>(frameTime, bitmap)));
                }
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
