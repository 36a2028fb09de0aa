/*
 * Video subtype that adds a status and a reason read from the JSON, alongside all the Video
 * fields.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

public class WorkDetail extends Video {
    @SerializedName(value = "status")
    public int status;

    @SerializedName(value = "reason")
    public String reason;
}
