/*
 * Wraps Gson for converting to and from JSON and builds OkHttp JSON request bodies from maps. A
 * new Gson instance is created on each call.
 */
package com.milavia.mango.video.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonUtils {

    /**
     * Sent as the Content-Type of bodies built by toRequestBody.
     */
    private static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody toRequestBody(Map<String, Object> data) {
        String jsonString = toJson(data);
        // Uses OkHttp's RequestBody.create(String, MediaType) overload. The string is encoded as
        // UTF-8.
        return RequestBody.create(jsonString, JSON_MEDIA_TYPE);
    }

    public static <T> T fromJson(String jsonData, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(jsonData, clazz);
    }

    /**
     * Takes an array class such as Item[].class because Gson needs a concrete type. The array is
     * copied into a resizable ArrayList. When Gson yields null, as it does for null or empty
     * input, an empty list is returned instead.
     */
    public static <T> List<T> fromJsonList(String json, Class<T[]> clazz) {
        Gson gson = new Gson();
        T[] datas = gson.fromJson(json, clazz);
        if (datas == null) {
            return new ArrayList<T>();
        } else {
            return new ArrayList<T>(Arrays.asList(datas));
        }
    }

    public static <T> String toJson(T match) {
        Gson gson = new Gson();
        return gson.toJson(match);
    }

    public static <T> String listToJson(List<T> list) {
        Gson gson = new Gson();
        // Serializes the elements by their runtime types, because no generic type token is given.
        return gson.toJson(list);
    }
}
