/*
 * A Gson model holding one address, read from the JSON key "url".
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 视频的播放地址
 */
public class VideoLink {
    @SerializedName("url")
    public String url;
}
