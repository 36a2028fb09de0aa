package com.bytedance.sdk.dp.impl.event;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ByteDance DP SDK's (not served) event log: an event's parameters, sent to the
 * log under the tag "DPEvent" as {event, app_id, scene, params}.
 */
public class EventBuilder {

    private final JSONObject event = new JSONObject();
    private final JSONObject params = new JSONObject();

    private EventBuilder(String appId, String eventName, String scene) {
        put(event, "event", eventName);
        put(event, "app_id", appId);
        put(event, "scene", scene);
        put(event, "params", params);
    }

    public static EventBuilder create(String appId, String eventName, String scene) {
        return new EventBuilder(appId, eventName, scene);
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public EventBuilder putLong(String key, long value) {
        put(params, key, value);
        return this;
    }

    public EventBuilder putInt(String key, int value) {
        put(params, key, value);
        return this;
    }

    public EventBuilder putString(String key, String value) {
        put(params, key, value);
        return this;
    }

    public void send() {
        Log.i("DPEvent", event.toString());
    }
}
