/*
 * One page of CommentRecord items plus the index of the next page, the same shape as CommentPage
 * but holding records.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentRecordPage {

    @SerializedName("commentList")
    public List<CommentRecord> commentList;

    @SerializedName("nextPageIndex")
    public int nextPageIndex;

}
