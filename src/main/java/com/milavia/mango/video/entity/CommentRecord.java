/*
 * Gson model of one comment record: the comment's text, ids, creation time, integer status and
 * reason, and the video it belongs to. The video is read as a CommentVideo so its deletion flag
 * can be checked.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

public class CommentRecord {

    @SerializedName("content")
    public String content;

    @SerializedName("reason")
    public String reason;

    @SerializedName("commentId")
    public long commentId;

    @SerializedName("parentId")
    public long parentId;

    @SerializedName("createTime")
    public long createTime;

    @SerializedName("video")
    public CommentVideo video;

    @SerializedName("status")
    public int status;


}
