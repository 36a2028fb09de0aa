/*
 * List of WorkDetail items read from materialList, with no next page index.
 */
package com.milavia.mango.video.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WorkDetailPage {

    @SerializedName("materialList")
    public List<WorkDetail> materialList;

}
