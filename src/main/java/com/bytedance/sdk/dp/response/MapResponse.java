/*
 * Carries a JSONObject as data, alongside a separate string-keyed map of AdComponent entries
 * filled through putItem.
 */
package com.bytedance.sdk.dp.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.model.AdComponent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MapResponse extends BaseResponse<JSONObject> {

    private final Map<String, AdComponent> itemMap = new HashMap<>();

    /**
     * Ignores empty or null keys and null items; a repeated key replaces the earlier item.
     */
    public void putItem(String key, AdComponent item) {
        if (TextUtils.isEmpty(key) || item == null) {
            return;
        }
        itemMap.put(key, item);
    }

    /**
     * Returns null for an empty or null key as well as for a key with no entry.
     */
    @Nullable
    public AdComponent getItem(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return itemMap.get(key);
    }

    /**
     * Returns the internal map itself, never null; entries added through it skip putItem's checks.
     */
    @NonNull
    public Map<String, AdComponent> getItemMap() {
        return itemMap;
    }
}
