/*
 * Declares the backend's endpoints for Retrofit, which ApiClient.getApi turns into a live service;
 * each method returns an unstarted Call of the ApiResponse envelope that callers pass to
 * ApiClient.enqueue. Paging differs by endpoint: the feed takes pageNo, the reward and liked lists
 * take pageIndex, comments take page, and the user's own comments page by a comment id. POST
 * endpoints either take a caller-built RequestBody or send form fields.
 */
package com.milavia.mango.video.net;

import com.milavia.mango.video.entity.Comment;
import com.milavia.mango.video.entity.CommentPage;
import com.milavia.mango.video.entity.CommentRecordPage;
import com.milavia.mango.video.entity.UserInfo;
import com.milavia.mango.video.entity.VideoPage;
import com.milavia.mango.video.entity.WorkDetailPage;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend.
 */
public interface ApiService {

    /**
     * HotVideoCache calls this with AppSettings.getBeaconId() as openId and a page number of at
     * least 1, and stores the page's nextPageIndex for the next call.
     */
    @GET("video/feed")
    Call<ApiResponse<VideoPage>> fetchVideos(@Query("openId") String openId, @Query("pageNo") int pageNo);

    /**
     * count sets the page size the caller wants; the other lists pass no size.
     */
    @GET("video/reward")
    Call<ApiResponse<VideoPage>> getRewardVideos(@Query("pageIndex") int pageIndex, @Query("count") int count);

    /**
     * Body {"videoId"}.
     */
    @POST("video/like")
    Call<ApiResponse<Void>> likeVideo(@Body RequestBody body);

    /**
     * Form-encoded, unlike likeVideo, so the caller passes the id directly instead of building a
     * RequestBody.
     */
    @FormUrlEncoded
    @POST("video/unlike")
    Call<ApiResponse<Void>> unlikeVideo(@Field("videoId") String videoId);

    @FormUrlEncoded
    @POST("video/favorite")
    Call<ApiResponse<Void>> setFavorite(@Field("videoId") String videoId, @Field("flag") int flag);

    /**
     * Likes a comment; body {"videoId", "commentId"}.
     */
    @POST("comment/like")
    Call<ApiResponse<Void>> likeComment(@Body RequestBody body);

    /**
     * Takes back the like of a comment.
     */
    @FormUrlEncoded
    @POST("comment/unlike")
    Call<ApiResponse<Void>> unlikeComment(@Field("videoId") String videoId, @Field("commentId") long commentId);

    /**
     * Deletes a comment, or a reply under parentId.
     */
    @FormUrlEncoded
    @POST("comment/delete")
    Call<ApiResponse<Void>> deleteComment(@Field("videoId") String videoId, @Field("parentId") long parentId,
                                          @Field("commentId") long commentId);

    /**
     * Posts a comment or a reply; body {"videoId", "rootId", "parentId", "floor", "content"}.
     */
    @POST("comment/post")
    Call<ApiResponse<Comment>> postComment(@Body RequestBody body);

    /**
     * A video's top-level comments, 15 a page from page 1.
     */
    @GET("comment/list")
    Call<ApiResponse<CommentPage>> getCommentList(@Query("videoId") String videoId, @Query("page") int page);

    /**
     * Replies are paged under a comment's numeric id with the same page parameter as
     * getCommentList.
     */
    @GET("comment/replies")
    Call<ApiResponse<CommentPage>> getReplyList(@Query("commentId") long commentId, @Query("page") int page);

    /**
     * Pages by cursor rather than by page number: the caller passes a comment id instead of a page
     * count.
     */
    @GET("comment/mine")
    Call<ApiResponse<CommentRecordPage>> getMyComments(@Query("lastCommentId") long lastCommentId);

    /**
     * The videos the user liked, newest first; pages count from 1, nextPageIndex is 0 after the last.
     */
    @GET("video/liked")
    Call<ApiResponse<VideoPage>> getLikedVideos(@Query("pageIndex") int pageIndex);

    /**
     * The videos the user published, with their review status.
     */
    @GET("video/works")
    Call<ApiResponse<WorkDetailPage>> getMyWorks();

    /**
     * The profile of the user the token belongs to.
     */
    @GET("user/info")
    Call<ApiResponse<UserInfo>> getUserInfo();

    /**
     * Logs in with an auth code of the given login type ("WeChat").
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<ApiResponse<UserInfo>> login(@Field("code") String code, @Field("type") String type);
}
