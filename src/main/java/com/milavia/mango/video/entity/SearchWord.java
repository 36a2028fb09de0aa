/*
 * One suggested search phrase with an integer sort value from the server.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

public class SearchWord {
    @SerializedName("sort")
    public int sort;

    @SerializedName("words")
    public String words;

}
