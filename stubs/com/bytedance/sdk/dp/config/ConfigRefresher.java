package com.bytedance.sdk.dp.config;

import android.util.Log;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.impl.net.NetworkManager;
import com.bytedance.sdk.dp.impl.net.ResponseCallback;
import com.bytedance.sdk.dp.response.JsonDataResponse;

/**
 * Stand-in for the ByteDance DP SDK's (not served) config loader: asks the server for the app's
 * config and applies it, which also caches it for the next start.
 */
class ConfigRefresher {

    private final AppConfig config;

    ConfigRefresher(AppConfig config) {
        this.config = config;
    }

    void refresh() {
        NetworkManager.getInstance().requestConfig(new ResponseCallback<JsonDataResponse>() {
            @Override
            public void onError(int code, String message, @Nullable JsonDataResponse response) {
                Log.w("DPSdk", "config not loaded: " + code + " " + message);
            }

            @Override
            public void onSuccess(JsonDataResponse response) {
                config.applyConfig(true, response.getJsonObject(), response.getData());
            }
        });
    }
}
