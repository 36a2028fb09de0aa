/*
 * Carries a list of FeedItem entries as data, with a JSONArray kept beside it.
 */
package com.bytedance.sdk.dp.response;

import com.bytedance.sdk.dp.impl.model.FeedItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ListResponse extends BaseResponse<List<FeedItem>> {
    private JSONArray jsonArray;

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * Returns the data list, or a new empty ArrayList when no data was set. That empty list is not
     * stored, so adding to it does not change the response.
     */
    public List<FeedItem> getList() {
        List<FeedItem> list = super.getData();
        return list == null ? new ArrayList<>() : list;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }
}
