/*
 * Video subtype that reads the isDel flag; isDeleted is true only when the flag equals 1, so 0 or
 * any other value counts as not deleted.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

public class CommentVideo extends Video {

    @SerializedName("isDel")
    private int deleteFlag;

    public boolean isDeleted() {
        return deleteFlag == 1;
    }
}
