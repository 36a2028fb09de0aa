/*
 * One page of comments from the server, with nextPageIndex as the index to request for the
 * following page.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentPage {

    @SerializedName("commentList")
    public List<Comment> commentList;

    @SerializedName("nextPageIndex")
    public int nextPageIndex;

}
