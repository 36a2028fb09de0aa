/*
 * Keeps a static queue of backend videos and prepends one to each list a caller passes in. When
 * the queue is empty, mix fetches the next feed page, appends it, saves nextPageIndex under
 * page_hot_video and then mixes; a failed fetch hands back the caller's list unchanged. The
 * callback runs synchronously when the cache already holds videos, and later otherwise.
 */
package com.milavia.mango.video.net;

import androidx.annotation.Nullable;

import com.milavia.mango.video.callback.Callback;
import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.entity.VideoPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot videos of the app's backend, mixed into the pages of the other sources: one goes to the
 * head of each page. The cache is refilled a feed page at a time; when none can be had, the page
 * is handed back as it came.
 */
public class HotVideoCache {

    private static final String PAGE_KEY = "hot_video";
    private static final List<Video> cache = new ArrayList<>();

    public static void prepareVideoFeed(List<Video> videos, Callback<List<Video>> callback) {
        mix(videos, callback);
    }

    public static void prepareObjectFeed(List<Object> items, Callback<List<Object>> callback) {
        mix(items, callback);
    }

    private static <T> void mix(List<T> items, Callback<List<T>> callback) {
        if (!cache.isEmpty()) {
            callback.call(withHotVideo(items));
            return;
        }
        // A stored 0, the default, becomes page 1; a stored 3 fetches page 3.
        int pageNo = Math.max(AppSettings.getPageIndex(PAGE_KEY), 1);
        ApiClient.enqueue(ApiClient.getApi().fetchVideos(AppSettings.getBeaconId(), pageNo), new ResultCallback<VideoPage>() {
            @Override
            public void onSuccess(@Nullable VideoPage data) {
                if (data != null && data.materialList != null) {
                    cache.addAll(data.materialList);
                    // When data or its list is null the index stays, and the same page is fetched
                    // next time.
                    AppSettings.setPageIndex(PAGE_KEY, data.nextPageIndex);
                }
                callback.call(withHotVideo(items));
            }

            @Override
            public void onError(@Nullable Throwable e, boolean networkError) {
                callback.call(items);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> withHotVideo(List<T> items) {
        // Copies the input, so the caller's list is never changed; items [a, b] with cache [h1,
        // h2] give [h1, a, b] and leave [h2].
        List<T> mixed = new ArrayList<>(items);
        if (!cache.isEmpty()) {
            mixed.add(0, (T) cache.remove(0));
        }
        return mixed;
    }
}
