/*
 * Gson model holding two lists of suggested search words, defaultList and trendingList, each item
 * a SearchWord with its sort value.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHotWords {
    @SerializedName("defaultList")
    public List<SearchWord> defaultList;

    @SerializedName("trendingList")
    public List<SearchWord> trendingList;

}
