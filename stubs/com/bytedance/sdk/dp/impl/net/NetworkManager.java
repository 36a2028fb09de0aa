package com.bytedance.sdk.dp.impl.net;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.config.ConfigManager;
import com.bytedance.sdk.dp.core.model.UiConfig;
import com.bytedance.sdk.dp.core.parser.ConfigParser;
import com.bytedance.sdk.dp.impl.common.AppContextProvider;
import com.bytedance.sdk.dp.impl.model.FeedItem;
import com.bytedance.sdk.dp.impl.parser.FeedParser;
import com.bytedance.sdk.dp.proguard.util.NetworkUtils;
import com.bytedance.sdk.dp.response.BaseResponse;
import com.bytedance.sdk.dp.response.JsonDataResponse;
import com.bytedance.sdk.dp.response.ListResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the ByteDance DP SDK's (not served) network layer and the content server behind
 * it. Each answer is the server's envelope {ret, msg, req_id, data}, parsed by the SDK's response
 * classes and handed to the callback on the main thread: a feed page is the next items of the
 * requested category's stream, built from the request; the config is the app's settings on the
 * server. Without a network the callback gets an error.
 */
public class NetworkManager {

    public static final int PAGE_SIZE = 10;

    private static final NetworkManager instance = new NetworkManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Integer> served = new HashMap<>();
    private long nextId = 7_000_000_000L;

    public static NetworkManager getInstance() {
        return instance;
    }

    /**
     * A page of the video stream.
     */
    public void request(ResponseCallback<ListResponse> callback) {
        request("video", callback);
    }

    public void request(String category, ResponseCallback<ListResponse> callback) {
        if (isOffline(callback)) {
            return;
        }
        JSONObject envelope = envelope(feedPage(category));
        ListResponse response = new ListResponse();
        response.parseJson(envelope);
        JSONArray data = envelope.optJSONArray("data");
        response.setJsonArray(data);
        List<FeedItem> items = new ArrayList<>();
        for (int index = 0; index < data.length(); index++) {
            items.add(FeedParser.parse(data.optJSONObject(index)));
        }
        response.setData(items);
        deliver(response, callback);
    }

    public void requestConfig(ResponseCallback<JsonDataResponse> callback) {
        if (isOffline(callback)) {
            return;
        }
        JSONObject envelope = envelope(config());
        JsonDataResponse response = new JsonDataResponse();
        response.parseJson(envelope);
        JSONObject data = envelope.optJSONObject("data");
        response.setJsonObject(data);
        response.setData(ConfigParser.parseConfig(data));
        deliver(response, callback);
    }

    private boolean isOffline(final ResponseCallback<?> callback) {
        if (NetworkUtils.getNetworkType(AppContextProvider.getContext()) != 0) {
            return false;
        }
        mainHandler.post(() -> callback.onError(-1, "network unavailable", null));
        return true;
    }

    private <T extends BaseResponse<?>> void deliver(final T response, final ResponseCallback<T> callback) {
        mainHandler.post(() -> {
            if (response.isSuccess()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response.getCode(), response.getMsg(), response);
            }
        });
    }

    private static JSONObject envelope(Object data) {
        try {
            return new JSONObject().put("ret", 0).put("msg", "success")
                    .put("req_id", UUID.randomUUID().toString()).put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The category's next PAGE_SIZE items, titled with its name and their place in its stream.
     */
    private synchronized JSONArray feedPage(String category) {
        String name = category;
        for (UiConfig.Category known : ConfigManager.getInstance().getCategoryList(null)) {
            if (known.getCategory().equals(category)) {
                name = known.getName();
            }
        }
        boolean video = category.contains("video");
        int first = served.containsKey(category) ? served.get(category) : 0;
        served.put(category, first + PAGE_SIZE);
        JSONArray items = new JSONArray();
        try {
            for (int index = first + 1; index <= first + PAGE_SIZE; index++) {
                long id = nextId++;
                items.put(new JSONObject().put("group_id", id).put("item_id", id)
                        .put("group_source", video ? 2 : 1).put("category", category)
                        .put("title", name + " · 第" + index + "条")
                        .put("video_duration", video ? 15 + (int) (id % 166) : 0));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return items;
    }

    /**
     * The app's settings on the server: ads on, recommendations off, and the cache section (a
     * prefetched card lives max_width minutes).
     */
    private static JSONObject config() {
        try {
            return new JSONObject().put("update_time", System.currentTimeMillis())
                    .put("ui", new JSONObject().put("ad_switch", 1).put("recommend_switch", 0))
                    .put("cache", new JSONObject().put("max_tag_count", 8).put("max_width", 30)
                            .put("default_limit", -1).put("image_limit", 800).put("video_limit", 800)
                            .put("audio_limit", 800).put("file_limit", 800));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
