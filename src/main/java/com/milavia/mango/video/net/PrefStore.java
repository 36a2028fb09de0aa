/*
 * Wraps one named preferences file; the private constructor leaves USER_PREFS as the only
 * instance, and getPreferences looks the file up on each call from Android's per-name cache.
 */
package com.milavia.mango.video.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.milavia.mango.video.App;

/**
 * A preferences file of its own. The user's file holds what belongs to the signed-in user, so
 * that logging out drops all of it at once.
 */
public class PrefStore {

    private static final PrefStore USER_PREFS = new PrefStore("user");

    private final String name;

    private PrefStore(String name) {
        this.name = name;
    }

    public static PrefStore getUserPrefs() {
        return USER_PREFS;
    }

    public SharedPreferences getPreferences() {
        return App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Removes every entry of the file.
     */
    public void clear() {
        // apply empties the in-memory values at once and writes the empty file in the background.
        getPreferences().edit().clear().apply();
    }
}
