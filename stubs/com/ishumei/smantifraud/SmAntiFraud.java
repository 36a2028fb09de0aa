package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.deviceid.DeviceIdProvider;

/**
 * Stand-in for Shumei's device-fingerprint SDK (not served). create() derives the device's id from
 * the device and the organization, and hands it out once it is ready (on the main thread, as the
 * SDK's server would assign it): from then on to getDeviceId(), and to the callbacks registered.
 * track() writes each behaviour event to Logcat (tag "SmAntiFraud").
 */
public class SmAntiFraud {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<IServerSmidCallback> waiting = new ArrayList<>();
    private static Context context;
    private static SmOption option;
    private static String deviceId = "";

    public static void create(Context context, SmOption option) {
        SmAntiFraud.context = context;
        SmAntiFraud.option = option;
        mainHandler.post(SmAntiFraud::deliver);
    }

    private static void deliver() {
        if (deviceId.isEmpty()) {
            deviceId = md5(option.organization + ":" + DeviceIdProvider.getDeviceId(context));
        }
        List<IServerSmidCallback> callbacks;
        synchronized (waiting) {
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (IServerSmidCallback callback : callbacks) {
            callback.onSuccess(deviceId);
        }
    }

    /**
     * Empty until the id is ready.
     */
    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * Called back with the id once it is ready (at once if it is).
     */
    public static void registerServerIdCallback(IServerSmidCallback callback) {
        synchronized (waiting) {
            waiting.add(callback);
        }
        if (option != null) {
            mainHandler.post(SmAntiFraud::deliver);
        }
    }

    public static void track(String event, String pageId, MotionEvent motionEvent) {
        Log.i("SmAntiFraud", event + " " + pageId + (motionEvent == null ? "" : " " + motionEvent.getActionMasked()));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static class SmOption {

        String organization;
        String appId;
        String publicKey;
        String area;
        String url;
        String confUrl;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setConfUrl(String confUrl) {
            this.confUrl = confUrl;
        }
    }
}
