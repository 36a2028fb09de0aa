/*
 * Declares the server's video endpoints for Retrofit. Each call is a POST to a path under openv2
 * that takes a map of headers and a body built by the caller. It returns a Call whose reply is
 * decoded as an ApiResponse envelope holding either a list or a single object.
 */
package com.milavia.mango.video.haotu.api;

import com.milavia.mango.video.entity.Author;
import com.milavia.mango.video.entity.Channel;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.entity.VideoLink;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * No request is sent until the returned Call is executed or enqueued, and each Call can be used
 * only once.
 */
public interface VideoApi {

    /**
     * 获取视频播放链接
     */
    @POST("openv2/video/play")
    Call<ApiResponse<List<VideoLink>>> getLinks(@HeaderMap Map<String, String> head, @Body RequestBody body);

    /**
     * 热门、相关视频
     */
    @POST("openv2/video/relation")
    Call<ApiResponse<List<Video>>> getVideos(@HeaderMap Map<String, String> head, @Body RequestBody body);

    /**
     * 视频作者的视频列表
     */
    @POST("openv2/cp/videos")
    Call<ApiResponse<List<Video>>> cpVideos(@HeaderMap Map<String, String> head, @Body RequestBody body);

    /**
     * 视频作者详细资料
     */
    @POST("openv2/cp/info")
    Call<ApiResponse<Author>> cpInfo(@HeaderMap Map<String, String> head, @Body RequestBody body);

    /**
     * 获取频道数据
     */
    @POST("openv2/video/getchannel")
    Call<ApiResponse<List<Channel>>> fetchChannels(@HeaderMap Map<String, String> head, @Body RequestBody body);

    /**
     * 推荐用户视频
     */
    @POST("openv2/video/ugcfeed")
    Call<ApiResponse<List<Video>>> fetchTinyVideos(@HeaderMap Map<String, String> head, @Body RequestBody body);

    /**
     * 获取推荐视频
     */
    @POST("openv2/video/feed")
    Call<ApiResponse<List<Video>>> postVideoList(@HeaderMap Map<String, String> head, @Body RequestBody body);

    /**
     * 获取推荐视频feed流
     */
    @POST("openv2/video/detailfeed")
    Call<ApiResponse<List<Video>>> getRecommendations(@HeaderMap Map<String, String> head, @Body RequestBody body);
}
