/*
 * Holds the application context and configuration in one eagerly created singleton that
 * PrefsHelper and ToastUtils read from, so init must run before either is used. init also starts a
 * network lookup of the IP location, and a non-null result is stored through CommonStore. The lock
 * flag lives only in memory and is not persisted.
 */
package com.milavia.app.common;

import android.content.Context;

import androidx.annotation.Nullable;

import com.milavia.app.common.i.IpLocation;
import com.milavia.app.common.j.StringCallback;
import com.milavia.app.common.net.ApiClient;
import com.milavia.app.common.net.ResultCallback;

public class AppCore {

    private static AppCore INSTANCE = new AppCore();

    private Context context;

    private AppConfig config;

    private boolean locked;

    public static AppCore getInstance() {
        return INSTANCE;
    }

    private AppCore() {
    }

    public Context getContext() {
        return context;
    }

    public AppConfig getConfig() {
        return config;
    }

    public void init(Context appContext, AppConfig config) {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // init is not held past its lifetime.
        this.context = appContext.getApplicationContext();
        this.config = config;
        loadIpLocation(null);
    }

    /**
     * The callback gets TRUE only after a non-null result has been saved; on a null result or a
     * failure it is never called.
     */
    public void loadIpLocation(@Nullable StringCallback<Boolean> callback) {
        ApiClient.enqueueRequest(ApiClient.getApiService().getIpLocation(), new ResultCallback<IpLocation>() {
            @Override
            public void onSuccess(@Nullable IpLocation data) {
                if (data != null) {
                    CommonStore.saveIpLocation(data);
                    if (callback != null) {
                        callback.call(Boolean.TRUE);
                    }
                }
            }

            // Failures are ignored, and nothing here retries the lookup.
            @Override
            public void onFailure(@Nullable Throwable error, boolean isNetwork) {

            }
        });
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
