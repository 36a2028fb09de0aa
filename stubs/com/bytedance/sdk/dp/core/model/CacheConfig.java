package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the ByteDance DP SDK's (not served) cache section: limits (-1 for the default),
 * the card lifetime (max_width) and extras by key.
 */
public class CacheConfig extends JsonSection {

    public CacheConfig(JSONObject json) {
        super(json);
    }

    public String getMode() {
        return s("mode");
    }

    public int getLevel() {
        return i("level");
    }

    public String getDirectory() {
        return s("directory");
    }

    public int getMaxTagCount() {
        return i("max_tag_count");
    }

    public int getDefaultLimit() {
        return json.optInt("default_limit", -1);
    }

    public int getImageLimit() {
        return json.optInt("image_limit", -1);
    }

    public int getVideoLimit() {
        return json.optInt("video_limit", -1);
    }

    public int getAudioLimit() {
        return json.optInt("audio_limit", -1);
    }

    public int getFileLimit() {
        return json.optInt("file_limit", -1);
    }

    public int getMaxWidth() {
        return json.optInt("max_width", -1);
    }

    public Extras getExtras() {
        return child("extras", Extras::new);
    }

    public static class Extras extends JsonSection {

        Extras(JSONObject json) {
            super(json);
        }

        public Map<String, Object> getMap() {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.opt(key));
            }
            return map;
        }
    }
}
