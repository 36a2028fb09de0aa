package com.bytedance.sdk.dp.core.model;

import org.json.JSONObject;

/**
 * Stand-in for the ByteDance DP SDK's (not served) config payload: its update time and sections
 * style, extra, ui, feed, cache and avatar, each null when absent.
 */
public class AdPayload extends JsonSection {

    public AdPayload(JSONObject json) {
        super(json);
    }

    public long getUpdateTime() {
        return json.optLong("update_time");
    }

    public ConfigData getConfigData() {
        return child("style", ConfigData::new);
    }

    public ExtraConfig getExtraConfig() {
        return child("extra", ExtraConfig::new);
    }

    public UiConfig getUiConfig() {
        return child("ui", UiConfig::new);
    }

    public FeedConfig getFeedConfig() {
        return child("feed", FeedConfig::new);
    }

    public CacheConfig getCacheConfig() {
        return child("cache", CacheConfig::new);
    }

    public AvatarConfig getAvatarConfig() {
        return child("avatar", AvatarConfig::new);
    }
}
