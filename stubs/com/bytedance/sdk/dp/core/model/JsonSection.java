package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

import java.util.function.Function;

/**
 * Stand-in base of the ByteDance DP SDK's (not served) config sections: each reads its values from
 * its JSON object; a missing sub-section is null.
 */
abstract class JsonSection {

    final JSONObject json;

    JsonSection(JSONObject json) {
        this.json = json;
    }

    int i(String key) {
        return json.optInt(key);
    }

    String s(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    <T> T child(String key, Function<JSONObject, T> make) {
        JSONObject child = json.optJSONObject(key);
        return child == null ? null : make.apply(child);
    }
}
