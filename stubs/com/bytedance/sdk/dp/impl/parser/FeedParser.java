package com.bytedance.sdk.dp.impl.parser;

import com.bytedance.sdk.dp.impl.model.FeedItem;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance DP SDK's (not served) parser of one feed item.
 */
public class FeedParser {

    public static FeedItem parse(JSONObject json) {
        return new FeedItem(json.optLong("group_id"), json.optLong("item_id"), json.optInt("group_source"),
                json.optString("title"), json.optString("category"), json.optInt("video_duration"));
    }
}
