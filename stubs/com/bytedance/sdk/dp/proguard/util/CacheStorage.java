package com.bytedance.sdk.dp.proguard.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.dp.impl.common.AppContextProvider;

/**
 * Stand-in for the ByteDance DP SDK's (not served) key-value storage: one named SharedPreferences
 * file of the app's Context. The SDK's code names it in two packages (proguard.util and
 * proguard.utils); this class serves both.
 */
public class CacheStorage {

    private final String name;

    public CacheStorage(String name) {
        this.name = name;
    }

    private SharedPreferences preferences() {
        return AppContextProvider.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public void clear() {
        preferences().edit().clear().apply();
    }
}
