/*
 * Keeps at most one feed item ready for later use, with an absolute expiry time, and persists it
 * to local storage as Base64-encoded JSON so that a later process start can restore it. The
 * private constructor either restores the stored item or clears storage. fetchCard requests a new
 * item only when no unexpired item is held and no request is in flight. takeItem hands the item
 * out once and clears both memory and storage. Each time an item is set, VideoPlayerHelper.prepare
 * is called with the minute value from getCacheMinutes.
 */
package com.bytedance.sdk.dp.feed;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.vod.VideoPlayerHelper;
import com.bytedance.sdk.dp.core.storage.LocalStorage;
import com.bytedance.sdk.dp.impl.common.AppContextProvider;
import com.bytedance.sdk.dp.config.ConfigManager;
import com.bytedance.sdk.dp.impl.model.FeedItem;
import com.bytedance.sdk.dp.impl.net.NetworkManager;
import com.bytedance.sdk.dp.impl.net.ResponseCallback;
import com.bytedance.sdk.dp.impl.parser.FeedParser;
import com.bytedance.sdk.dp.response.ListResponse;
import com.bytedance.sdk.dp.proguard.util.CacheStorage;
import com.bytedance.sdk.dp.proguard.util.JsonUtils;
import com.bytedance.sdk.dp.proguard.util.NetworkUtils;

import org.json.JSONObject;

public class FeedCardCache {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile FeedCardCache instance;

    private CacheStorage cacheStorage;

    /**
     * cachedItem and expireTime are kept together: expireTime is an absolute epoch-millisecond
     * deadline, and 0 means nothing is held.
     */
    private FeedItem cachedItem;
    private long expireTime = 0;
    /**
     * Set before a request starts and cleared in both callbacks, so at most one fetch is
     * outstanding.
     */
    private boolean requesting = false;

    public static FeedCardCache getInstance() {
        if (instance == null) {
            synchronized (FeedCardCache.class) {
                if (instance == null) {
                    instance = new FeedCardCache();
                }
            }
        }
        return instance;
    }

    private FeedCardCache() {
        cacheStorage = LocalStorage.getInstance();
        try {
            long time = cacheStorage.getLong("time");
            // The stored "time" is the deadline itself, not a duration. For example, an item
            // fetched at 10:00 with 30 minutes stores 10:30, so a restart at 10:20 restores it and
            // a restart at 10:40 clears it.
            if (time > 0 && System.currentTimeMillis() < time) {
                String encoded = cacheStorage.getString("data");
                if (!TextUtils.isEmpty(encoded)) {
                    byte[] data = Base64.decode(encoded, Base64.DEFAULT);
                    // Uses the platform default charset, matching getBytes() in onSuccess, which
                    // produced these bytes.
                    String json = new String(data);
                    JSONObject jsonObject = JsonUtils.parse(json);
                    if (jsonObject != null) {
                        cachedItem = FeedParser.parse(jsonObject);
                        expireTime = time;
                        VideoPlayerHelper.prepare(cachedItem, getCacheMinutes());
                    }
                }
            } else {
                // A missing or past deadline clears storage so stale data is never restored later.
                cacheStorage.clear();
                expireTime = 0;
            }
        } catch (Throwable e) {
            cacheStorage.clear();
            expireTime = 0;
        }
    }

    public void fetchCard() {
        if (cachedItem != null && expireTime > 0 && System.currentTimeMillis() < expireTime) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;

        NetworkManager.getInstance().request(new ResponseCallback<ListResponse>() {
            @Override
            public void onError(int code, String message, @Nullable ListResponse response) {
                requesting = false;
            }

            @Override
            public void onSuccess(ListResponse response) {
                requesting = false;
                if (response != null && response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
                    try {
                        // The raw JSON at index 0 is what gets persisted, while the parsed list
                        // element at index 0 is kept in memory, so both must describe the same
                        // item.
                        JSONObject object = response.getJsonArray().optJSONObject(0);
                        if (object != null) {
                            cachedItem = response.getList().get(0);
                            if (cachedItem != null) {
                                // The value is treated as minutes: 30 gives 30 * 60 * 1000 =
                                // 1,800,000 ms past now.
                                long minutes = ConfigManager.getInstance().getMaxWidth();
                                expireTime = System.currentTimeMillis() + minutes * 60 * 1000L;

                                cacheStorage.putString("data", Base64.encodeToString(object.toString().getBytes(), Base64.DEFAULT));
                                cacheStorage.putLong("time", expireTime);

                                VideoPlayerHelper.prepare(cachedItem, getCacheMinutes());
                            }
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            }
        });
    }

    @Nullable
    public FeedItem takeItem() {
        // An expired item is not cleared here; it is simply not handed out, and the next fetchCard
        // replaces it.
        if (cachedItem == null || expireTime <= 0 || System.currentTimeMillis() >= expireTime) {
            return null;
        }
        FeedItem item = cachedItem;
        // Take-once: clearing memory and storage makes the next fetchCard request a fresh item.
        cachedItem = null;
        expireTime = 0;
        cacheStorage.clear();
        return item;
    }

    /**
     * 按当前网络类型从配置中取值
     */
    public long getCacheMinutes() {
        // Only types 1, 3, 4 and 5 have their own limits; every other code, including 2, falls
        // back to the default.
        int networkType = NetworkUtils.getNetworkType(AppContextProvider.getContext());
        long timeout;
        switch (networkType) {
            case 1:
                timeout = ConfigManager.getInstance().getCacheLimitType1();
                break;
            case 3:
                timeout = ConfigManager.getInstance().getCacheLimitType3();
                break;
            case 4:
                timeout = ConfigManager.getInstance().getCacheLimitType4();
                break;
            case 5:
                timeout = ConfigManager.getInstance().getCacheLimitType5();
                break;
            default:
                timeout = ConfigManager.getInstance().getCacheLimitDefault();
                break;
        }
        return timeout;
    }
}
