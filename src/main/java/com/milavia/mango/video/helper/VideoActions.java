/*
 * Static helpers for user actions on videos: deleting comments, favorites, comment and video
 * likes, and downloads. Each network helper enqueues one ApiClient call with a ResultCallback.
 * That callback hands raw responses to CallbackUtils.handleResult and maps the outcome to a
 * DataCallback, to an EventBus VideoEvent, or to nothing. toggleLike changes the Video locally
 * first, then calls likeVideo or unlikeVideo.
 */
package com.milavia.mango.video.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.hnzht.video.niuniu.R;
import com.liulishuo.okdownload.DownloadTask;
import com.milavia.mango.video.App;
import com.milavia.mango.video.common.DownloadNotifier;
import com.milavia.mango.video.db.VideoDao;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.s.DataCallback;
import com.milavia.mango.video.sdk.VideoSdk;
import com.milavia.mango.video.util.JsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoActions {
    /**
     * Reports true on success and false on any error. A null callback makes the call
     * fire-and-forget.
     */
    public static void deleteComment(String videoId, long parentId, long commentId, DataCallback<Boolean> callback){
        ApiClient.enqueue(ApiClient.getApi().deleteComment(videoId, parentId, commentId), new com.milavia.mango.video.net.ResultCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void result) {
                if (callback != null) callback.call(true);
            }

            @Override
            public void onError(@Nullable Throwable t, boolean err) {
                if (callback != null) callback.call(false);
            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    /**
     * flag is passed through unchanged; true or false is reported as in deleteComment.
     */
    public static void setFavorite(String videoId, int flag, DataCallback<Boolean> callback){
        ApiClient.enqueue(ApiClient.getApi().setFavorite(videoId, flag), new com.milavia.mango.video.net.ResultCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void result) {
                if (callback != null) callback.call(true);
            }

            @Override
            public void onError(@Nullable Throwable t, boolean err) {
                if (callback != null) callback.call(false);
            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    /**
     * Sends videoId and commentId as a JSON body, while unlikeComment passes them as separate
     * arguments. Results and errors are dropped, so callers get no confirmation.
     */
    public static void likeComment(String videoId, long commentId){
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("commentId", commentId);
        ApiClient.enqueue(ApiClient.getApi().likeComment(JsonUtils.toRequestBody(params)), new com.milavia.mango.video.net.ResultCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void result) {

            }

            @Override
            public void onError(@Nullable Throwable t, boolean err) {

            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    public static void unlikeComment(String videoId, long commentId){
        ApiClient.enqueue(ApiClient.getApi().unlikeComment(videoId, commentId), new com.milavia.mango.video.net.ResultCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void result) {

            }

            @Override
            public void onError(@Nullable Throwable t, boolean err) {

            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    /**
     * On success it sets liked to false again and posts a VideoEvent carrying the same Video
     * object. On error nothing is rolled back, so the flag and praise count set by toggleLike
     * remain.
     */
    public static void unlikeVideo(final Video video){
        ApiClient.enqueue(ApiClient.getApi().unlikeVideo(video.itemId),
                new com.milavia.mango.video.net.ResultCallback<Void>() {
                    @Override
                    public void onError(@Nullable Throwable t, boolean err) {

                    }

                    @Override
                    public void onSuccess(@Nullable Void result) {
                        video.setLiked(false);
                        EventBus.getDefault().post(new VideoEvent(video));
                    }

                    @Override
                    public void onResponse(ApiResponse response) {
                        CallbackUtils.handleResult(this, response);
                    }
                });
    }

    /**
     * Mirror of unlikeVideo, sending videoId in a JSON body and setting liked to true on success.
     */
    public static void likeVideo(final Video video){
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", video.itemId);
        ApiClient.enqueue(ApiClient.getApi().likeVideo(JsonUtils.toRequestBody(params)),
                new com.milavia.mango.video.net.ResultCallback<Void>() {
                    @Override
                    public void onSuccess(@Nullable Void result) {
                        video.setLiked(true);
                        EventBus.getDefault().post(new VideoEvent(video));
                    }

                    @Override
                    public void onError(@Nullable Throwable t, boolean err) {
                    }

                    @Override
                    public void onResponse(ApiResponse response) {
                        CallbackUtils.handleResult(this, response);
                    }
                });
    }

    /**
     * Likes the video, or takes its like back, and counts it at once.
     */
    public static void toggleLike(Video video){
        // The state and count change before the request. If the request fails, the change is not
        // undone.
        if (video.isLiked()) {
            video.setLiked(false);
            video.decrementPraiseNum();
            unlikeVideo(video);
        } else {
            video.setLiked(true);
            video.incrementPraiseNum();
            likeVideo(video);
        }
    }

    /**
     * Downloads the video to Downloads/<app name>/ with a progress notification. Once the file is
     * there it becomes the video's shareUrl, the download is recorded, the gallery is told, and
     * onDownloaded gets the path.
     */
    public static void downloadVideo(final Video video, final DataCallback<String> onDownloaded){
        // The application context keeps the notifier and the broadcast from holding a caller's
        // activity for the length of the download.
        final Context context = App.getInstance();
        final String dir = VideoSdk.getInstance().getDownloadPath();
        // The same fileUrl always maps to the same name: a hash of -42 gives "<app name>_42.mp4".
        // Different URLs can share a hash, and Math.abs(Integer.MIN_VALUE) stays negative, which
        // puts a '-' in the name.
        final String filename = String.format("%s_%s.mp4", context.getString(R.string.app_name), Math.abs(video.fileUrl.hashCode()));
        DownloadNotifier notifier = new DownloadNotifier(context);
        notifier.buildNotification();
        notifier.setCompletionAction(() -> {
            // shareUrl is set only here, so until completion it keeps its earlier value.
            video.shareUrl = dir + File.separator + filename;
            VideoDao.saveDownload(video);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + video.shareUrl)));
            // onDownloaded is called without a null check, so it must not be null.
            onDownloaded.call(video.shareUrl);
        });
        DownloadTask.Builder builder = new DownloadTask.Builder(video.fileUrl, dir, filename);
        // Progress callbacks come at most once every 100 ms.
        builder.setMinIntervalMillisCallbackProcess(100);
        // enqueue runs the download asynchronously with the notifier as its listener, which runs
        // the completion action set above.
        builder.build().enqueue(notifier);
    }
}
