package com.bytedance.sdk.dp.core.vod;

import android.util.Log;

import com.bytedance.sdk.dp.impl.model.FeedItem;

/**
 * Stand-in for the ByteDance DP SDK's (not served) video preloader. There is no player here: it
 * notes which item would be preloaded, and for how long.
 */
public class VideoPlayerHelper {

    public static void prepare(FeedItem item, long cacheMinutes) {
        if (item != null) {
            Log.d("DPVod", "prepare " + item.getGroupId() + " for " + cacheMinutes);
        }
    }
}
