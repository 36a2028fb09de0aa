/*
 * Gson model of a content author with id, name, avatar and aword. If the object is embedded in a
 * Room entity, the avatar and aword fields map to the columns authorAvatar and authorSign.
 */
package com.milavia.mango.video.entity;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Author implements Serializable {
    @SerializedName("id")
    public String authorId;

    @SerializedName("name")
    public String authorName;

    @ColumnInfo(name = "authorAvatar")
    @SerializedName("avatar")
    public String avatarUrl;

    @ColumnInfo(name = "authorSign")
    @SerializedName("aword")
    public String aword;

}
