/*
 * Lazily wraps the app's private "mango" preferences file and writes single boolean or string
 * values, each through its own editor with an asynchronous apply.
 */
package com.milavia.app.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    private static PrefsHelper instance;

    private SharedPreferences prefs;

    /**
     * Needs AppCore.init to have run first; before that the context is null and the
     * getSharedPreferences call throws a NullPointerException.
     */
    public static PrefsHelper getInstance() {
        if (instance == null) {
            Context context = AppCore.getInstance().getContext();
            SharedPreferences prefs = context.getSharedPreferences("mango", Context.MODE_PRIVATE);
            instance = new PrefsHelper(prefs);
        }
        return instance;
    }

    private PrefsHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit()
                .putBoolean(key, value)
                .apply();
    }

    public void putString(String key, String value) {
        prefs.edit()
                .putString(key, value)
                .apply();
    }
}
