package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Author block, which is also embedded into the Video table.
 */
public class Author implements Serializable {
    @SerializedName("id")
    public String authorId;

    @SerializedName("name")
    public String authorName;

    @SerializedName("avatar")
    public String avatarUrl;

    @SerializedName("aword")
    public String aword;

}
