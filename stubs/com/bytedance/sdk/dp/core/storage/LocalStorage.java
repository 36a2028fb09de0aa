package com.bytedance.sdk.dp.core.storage;

import com.bytedance.sdk.dp.proguard.util.CacheStorage;

/**
 * Stand-in for the ByteDance DP SDK's (not served) storages: the user's settings, the cached
 * config, and the prefetched feed card, each in its own file. The SDK's code also names this class
 * impl.common.LocalStorage; this one serves both.
 */
public class LocalStorage {

    private static final CacheStorage preferences = new CacheStorage("dp_settings");
    private static final CacheStorage cacheStorage = new CacheStorage("dp_config");
    private static final CacheStorage feedStorage = new CacheStorage("dp_feed_card");

    public static CacheStorage preferences() {
        return preferences;
    }

    public static CacheStorage cacheStorage() {
        return cacheStorage;
    }

    public static CacheStorage getInstance() {
        return feedStorage;
    }
}
