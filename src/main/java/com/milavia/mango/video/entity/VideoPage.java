/*
 * One page of Video items read from materialList, with the index of the next page to request.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoPage {

    @SerializedName("materialList")
    public List<Video> materialList;

    @SerializedName("nextPageIndex")
    public int nextPageIndex;

}
