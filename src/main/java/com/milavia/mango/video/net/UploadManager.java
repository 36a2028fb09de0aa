/*
 * Publishes a local video and its cover image, and reports progress, success and failure to one
 * UploadListener on the main thread. Each file is uploaded in two steps: a GET to the app server
 * returns an upload target, and the bytes are then PUT to that target. The play URLs it returns
 * are then POSTed back to the server with the title, duration, size and types. publish() is the
 * entry point. Videos over 50 MiB are first re-encoded by VideoCompressor at two-thirds size, and
 * the compressed file then replaces videoPath. The upload runs on an executor thread in doUpload,
 * and the uploading LiveData is true from publish until that worker ends.
 */
package com.milavia.mango.video.net;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.milavia.mango.video.App;
import com.milavia.mango.video.entity.ThumbnailInfo;
import com.milavia.mango.video.helper.VideoFrameExtractor;
import com.milavia.mango.video.n.VideoCompressor;
import com.milavia.mango.video.util.JsonUtils;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.util.ThreadUtils;
import com.milavia.mango.video.util.ToastUtils;
import com.hnzht.video.niuniu.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadManager {
    /**
     * Set true at the start of publish and posted false when doUpload ends or a step fails;
     * postValue lets worker threads update it.
     */
    private final MutableLiveData<Boolean> uploading = new MutableLiveData<>(false);
    private OkHttpClient httpClient;
    private ExecutorService executor;
    private UploadListener listener;
    /**
     * Path of the file actually being uploaded. When compression runs it is replaced by the
     * compressed output path, so getVideoPath and onSucceeded report that file.
     */
    private String videoPath;
    private String coverPath;
    /**
     * Percent values from 0 to 100, reset by each publish. compressProgress stays 0 when no
     * compression is done, which makes combinedProgress use the upload figure alone.
     */
    private int compressProgress = 0;
    private int uploadProgress = 0;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile UploadManager instance;

    /**
     * Clears the uploading flag and shows the failure toast and listener callback on the main
     * thread, so it can be called from any thread.
     */
    private void showUploadFailed() {
        uploading.postValue(false);
        ThreadUtils.postMain(this::notifyPublishFailed);
    }

    /**
     * The GET sends the content type and an object name made of the current time plus the file
     * extension, for example 1700000000000.mp4. Its JSON result carries header key/value pairs,
     * the PUT url and the playUrl, and the file is then PUT to that url with those headers.
     * Returns the playUrl only when the PUT succeeds. A non-2xx reply, a JSON or I/O error, or a
     * path without a dot (substring(-1) throws) all yield null.
     */
    @WorkerThread
    private String uploadFile(String path, String contentType, boolean reportProgress) {
        String url = null;
        try {
            String ext = path.substring(path.lastIndexOf("."));
            long current = System.currentTimeMillis();
            Request getUrl = new Request.Builder()
                    .url(AppSettings.getServerUrl() + "api/v1/material?contentType=" + contentType + "&objectName="
                            + current + ext)
                    .get()
                    .build();
            // The server call uses the shared ApiClient client, while the PUT below uses this
            // class's own client with its longer write timeout.
            Response response = ApiClient.getHttpClient().newCall(getUrl).execute();
            if (response.isSuccessful() && response.body() != null) {
                String text = response.body().string();
                JSONObject json = new JSONObject(text);
                JSONObject result = json.getJSONObject("result");
                JSONArray header = result.getJSONArray("header");
                Map<String, String> maps = new HashMap<>();
                for (int i = 0; i < header.length(); i++) {
                    JSONObject object = header.getJSONObject(i);
                    maps.put(object.getString("key"), object.getString("value"));
                }
                String uploadUrl = result.getString("url");
                String accessUrl = result.getString("playUrl");
                LogUtils.logInfo("headers = \n" + maps);
                LogUtils.logInfo("uploadUrl = \n" + uploadUrl);
                // Only the video gets a ProgressRequestBody, whose callback feeds
                // onUploadProgress; the cover is sent as a plain file body.
                RequestBody requestBody = reportProgress ? new ProgressRequestBody(new File(path), contentType,
                        this::onUploadProgress) :
                        RequestBody.create(new File(path), MediaType.parse(contentType));
                Request put = new Request.Builder()
                        .url(uploadUrl)
                        .headers(Headers.of(maps))
                        .put(requestBody)
                        .build();
                // try-with-resources closes the PUT response; on this branch the GET response body
                // was already consumed by string().
                try (Response putResponse = getHttpClient()
                        .newCall(put)
                        .execute()) {
                    if (putResponse.isSuccessful()) {
                        url = accessUrl;
                    }
                }
            } else {
                // The failed GET response is closed here because its body is never read.
                response.close();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        return url;
    }

    private UploadManager() {
    }

    private int combinedProgress() {
        // When compression ran, it is weighted 70% and upload 30%: compress 100 and upload 50
        // gives 70 + 15 = 85. With no compression, the upload percent is used as is.
        return (int) (compressProgress == 0 ? uploadProgress : compressProgress * 0.7f + uploadProgress * 0.3f);
    }

    /**
     * Records the paths to report on success and runs doUpload on a pooled thread. The
     * compressor's finish callback also calls this, passing the compressed file's path.
     */
    private void startUploadTask(String videoPath, String coverPath, String title, long duration, String types) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        getExecutor().execute(() -> doUpload(title, duration, types));
    }

    public static UploadManager getInstance() {
        if (instance == null) {
            synchronized (UploadManager.class) {
                if (instance == null) {
                    instance = new UploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the executor thread and uploads the video first (with progress), then the cover,
     * both blocking. Both play URLs must be non-empty before the metadata POST. Duration arrives
     * in milliseconds and is sent in whole seconds (65432 becomes 65). Size is the length of the
     * uploaded file, which is the compressed one if compression ran.
     */
    private void doUpload(String title, long duration, String types) {
        try {
            String videoUrl = uploadFile(videoPath, "video/*", true);
            String coverUrl = uploadFile(coverPath, "image/jpeg", false);
            if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(coverUrl)) {
                showUploadFailed();
            } else {
                File videoFile = new File(videoPath);
                Map<String, Object> params = new HashMap<>();
                params.put("title", title);
                params.put("coverUrl", coverUrl);
                params.put("fileUrl", videoUrl);
                params.put("duration", duration / 1000);
                params.put("size", videoFile.length());
                params.put("types", types);
                Request request = new Request.Builder().url(AppSettings.getServerUrl() + "api/v1/material")
                        .post(JsonUtils.toRequestBody(params))
                        .build();
                boolean success;
                try (Response publishResponse = ApiClient.getHttpClient().newCall(request).execute()) {
                    success = publishResponse.isSuccessful();
                }
                if (success) {
                    // Success goes to the listener on the main thread; the postValue below then
                    // clears the uploading flag.
                    ThreadUtils.postMain(this::notifyPublished);
                } else {
                    showUploadFailed();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showUploadFailed();
        }
        // Reached on every path, so the flag ends false after success as well as failure.
        uploading.postValue(false);
    }

    private void notifyPublishFailed() {
        ToastUtils.showToastRes(R.string.publish_failed);
        if (listener != null) listener.onFailed();
    }

    private void notifyPublished() {
        if (listener != null) {
            listener.onSucceeded(videoPath, coverPath);
        }
    }

    /**
     * Runs on the main thread via onUploadProgress; for example 5 MB sent of 20 MB gives 25, which
     * is then blended with compression progress.
     */
    private void updateProgress(long current, long total) {
        uploadProgress = (int) ((float) current * 100f / total);
        if (listener != null) {
            listener.onProgress(combinedProgress());
        }
    }

    /**
     * The target size is two-thirds of each source dimension, swapped when the metadata reports a
     * 90° or 270° rotation. The target bitrate keeps the source bits per pixel. For example,
     * 1920x1080 at 8,000,000 bps gives a ratio of about 3.858, so a 1280x720 output gets about
     * 3,555,555 bps, which is 4/9 of the source.
     */
    private void compressAndUpload(String path, String title, long duration, String types, ThumbnailInfo thumbnailInfo) {
        int destW = thumbnailInfo.width * 2 / 3;
        int destH = thumbnailInfo.height * 2 / 3;
        if (thumbnailInfo.rotation == 90 || thumbnailInfo.rotation == 270) {
            int tmp = destW;
            destW = destH;
            destH = tmp;
        }
        double compressionRatio = 1.0 * thumbnailInfo.bitrate / thumbnailInfo.width / thumbnailInfo.height;
        LogUtils.logInfo("destW = " + destW + " , destH = " + destH + " , compressionRatio = " + compressionRatio);
        // The compressed copy goes to the external cache dir under a millisecond timestamp name.
        String outPath = App.getInstance().getExternalCacheDir() + File.separator +
                System.currentTimeMillis() + ".mp4";
        VideoCompressor.compress(path, outPath, destW, destH, (int) (destW * destH * compressionRatio),
                new VideoCompressor.CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(float percent) {
                        // Compression progress is truncated to an int and reported at once through
                        // combinedProgress.
                        compressProgress = (int) percent;
                        if (listener != null) {
                            listener.onProgress(combinedProgress());
                        }
                    }

                    @Override
                    public void onFinished(boolean success) {
                        if (success) {
                            // The compressed file becomes the upload source; coverPath is the
                            // field set in publish.
                            startUploadTask(outPath, coverPath, title, duration, types);
                        } else {
                            showUploadFailed();
                        }
                    }
                });
    }

    /**
     * Called by ProgressRequestBody on the upload thread. The update is moved to the main thread,
     * so the listener and progress fields are touched there, and it is skipped when no listener is
     * set.
     */
    private void onUploadProgress(long current, long total) {
        if (listener != null) {
            ThreadUtils.postMain(() -> updateProgress(current, total));
        }
    }

    /**
     * Resets both progress values, then picks a path by file size. Above 50 * 1024 * 1024 =
     * 52,428,800 bytes, the video's metadata is loaded and it is compressed first; otherwise it is
     * uploaded as is. Returns at once, and results come through the listener.
     */
    public void publish(String videoPath, String coverPath, String title, long duration, String types) {
        uploading.postValue(true);
        this.videoPath = videoPath;
        this.coverPath = coverPath;
        uploadProgress = 0;
        compressProgress = 0;
        if (new File(videoPath).length() > 50 * 1024 * 1024L) {
            VideoFrameExtractor.loadMetadata(videoPath,
                    thumbnailInfo -> compressAndUpload(videoPath, title,
                            duration, types, thumbnailInfo));
        } else {
            startUploadTask(this.videoPath, this.coverPath, title, duration, types);
        }
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public interface UploadListener {
        void onFailed();

        void onSucceeded(String videoPath, String coverPath);

        void onProgress(int progress);
    }

    /**
     * Lazily built pool with no core threads, no upper bound and a SynchronousQueue. Each task
     * takes an idle thread or a new non-daemon "Upload" thread, and idle threads end after 60 s.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                    60, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), Util.threadFactory("Upload", false));
        }
        return executor;
    }

    /**
     * Lazily built client that uploadFile uses for the PUT. It allows TLS 1.0 to 1.2 with all
     * enabled cipher suites plus plain HTTP, never retries or follows redirects, and has no cache.
     * Writes get 60 s for large bodies.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            ConnectionSpec compatibleTlsSpec = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .allEnabledCipherSuites()
                    .build();
            ConnectionSpec cleartextSpec = new ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build();
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    //Sets the default read timeout for new connections. A value of 0 means no timeout.
                    .readTimeout(30, TimeUnit.SECONDS)
                    //Sets the default write timeout for new connections. A value of 0 means no timeout.
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .cache(null)
                    .connectionSpecs(Arrays.asList(compatibleTlsSpec, cleartextSpec))
                    .build();
        }
        return httpClient;
    }

    public MutableLiveData<Boolean> getUploadingState() {
        return uploading;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
