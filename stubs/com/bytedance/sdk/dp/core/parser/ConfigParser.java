package com.bytedance.sdk.dp.core.parser;

import com.bytedance.sdk.dp.core.model.AdPayload;
import com.bytedance.sdk.dp.core.model.UiConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ByteDance DP SDK's (not served) config parser.
 */
public class ConfigParser {

    public static AdPayload parseConfig(JSONObject json) {
        return json == null ? null : new AdPayload(json);
    }

    /**
     * The object's "categories" array; empty without one.
     */
    public static List<UiConfig.Category> parseCategories(JSONObject json) {
        List<UiConfig.Category> categories = UiConfig.parseCategories(json.optJSONArray("categories"));
        return categories == null ? new ArrayList<>() : categories;
    }
}
