/*
 * A static pass-through: the items and callback go unchanged to HotVideoCache.prepareObjectFeed,
 * and the result comes back through the callback as HotVideoCache delivers it.
 */
package com.milavia.mango.video.haotu.net;

import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.net.HotVideoCache;

import java.util.List;

/**
 * The hot-video mixing of HotVideoCache, under the name the common module calls.
 */
public class HotVideoPool {

    public static void insertHotVideoNoType(List<Object> items, Callback<List<Object>> callback) {
        HotVideoCache.prepareObjectFeed(items, callback);
    }
}
