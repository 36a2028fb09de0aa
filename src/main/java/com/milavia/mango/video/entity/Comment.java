/*
 * Gson model of one comment with like and reply counts. The name getters substitute HomeHelper's
 * default name when the stored name is null or empty. The decrement helpers never let a count fall
 * below zero.
 */
package com.milavia.mango.video.entity;

import android.text.TextUtils;

import com.milavia.mango.video.util.HomeHelper;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Comment implements Serializable {
    @SerializedName("commentId")
    public long commentId;

    @SerializedName("parentId")
    public long parentId;

    /**
     * Starts as "", but an explicit JSON null replaces it; getUserName handles both cases.
     */
    @SerializedName("userName")
    public String userName = "";

    @SerializedName("createTime")
    public long createTime;

    @SerializedName("avatar")
    public String avatarUrl;

    @SerializedName("content")
    public String content;

    @SerializedName("videoId")
    public String videoId;

    @SerializedName("replyUserName")
    public String replyUserName = "";

    @SerializedName("canDel")
    public boolean canDel;

    @SerializedName("likeNum")
    public long likeNum;

    @SerializedName("commentNum")
    public long commentNum;

    /**
     * The JSON key hasLike fills this field, which is read through isLiked and changed through
     * setLiked.
     */
    @SerializedName("hasLike")
    public boolean liked;

    @SerializedName("passTime")
    public long passTime;

    @SerializedName("floor")
    public int floor;

    @SerializedName("rootId")
    public long rootId;

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public String getReplyUserName() {
        if (TextUtils.isEmpty(replyUserName)) {
            // For example, an empty replyUserName returns the default name instead of a blank
            // string.
            return HomeHelper.getDefaultUserName();
        }
        return replyUserName;
    }

    public String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            return HomeHelper.getDefaultUserName();
        }
        return userName;
    }

    public boolean canDelete() {
        return canDel;
    }
    /**
     * Increments have no upper bound.
     */
    public void incrementLikeNum(){this.likeNum++;}
    /**
     * Clamped at zero, so decrementing a likeNum of 0 leaves 0 rather than -1; decrementCommentNum
     * does the same for commentNum.
     */
    public void decrementLikeNum(){this.likeNum = Math.max(this.likeNum-1, 0);}
    public void incrementCommentNum(){this.commentNum++;}
    public void decrementCommentNum(){this.commentNum = Math.max(this.commentNum-1, 0);}
}
