package com.bytedance.sdk.dp.proguard.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ByteDance DP SDK's (not served) JSON helpers; the SDK's code names it in two
 * packages (proguard.util and proguard.utils), this class serves both.
 */
public class JsonUtils {

    /**
     * Null for null or unparsable text.
     */
    public static JSONObject parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static int getInt(JSONObject json, String key) {
        return json.optInt(key);
    }

    public static String getString(JSONObject json, String key) {
        return getStringOrDefault(json, key, null);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json.optJSONObject(key);
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        return json.isNull(key) ? defaultValue : json.optString(key, defaultValue);
    }
}
