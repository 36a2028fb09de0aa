package com.milavia.mango.video.helper;

import androidx.annotation.Nullable;

import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.ApiClient;
import com.milavia.mango.video.o.VideoEvent;
import com.milavia.mango.video.s.DataCallback;
import com.milavia.mango.video.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoActions {
    public static void recordProgress(String videoId, long startMs, long endMs, DataCallback<Boolean> callback){
        ApiClient.enqueue(ApiClient.getApi().recordProgress(videoId, startMs, endMs), new com.milavia.mango.video.net.ResultCallback<Void>() {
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

    public static void reportComment(String videoId, long commentId){
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        params.put("commentId", commentId);
        ApiClient.enqueue(ApiClient.getApi().reportComment(JsonUtils.toRequestBody(params)), new com.milavia.mango.video.net.ResultCallback<Void>() {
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

    public static void deleteComment(String videoId, long commentId){
        ApiClient.enqueue(ApiClient.getApi().deleteComment(videoId, commentId), new com.milavia.mango.video.net.ResultCallback<Void>() {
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
}
