/*
 * Writes small pieces of shared state into preferences under fixed keys: a lock-shown flag, and
 * the IP location serialized to JSON.
 */
package com.milavia.app.common;

import androidx.annotation.NonNull;

import com.milavia.app.common.i.IpLocation;
import com.milavia.app.common.k.JsonUtils;

public class CommonStore {

    public static void saveLockShown(boolean shown) {
        PrefsHelper.getInstance().putBoolean("common_k_lock_shown", shown);
    }

    public static void saveIpLocation(@NonNull IpLocation location) {
        String json = JsonUtils.toJson(location);
        PrefsHelper.getInstance().putString("common_k_ip_loc", json);
    }
}
