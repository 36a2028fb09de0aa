/*
 * Obtains the SmAntiFraud device ID, uploads it with a device fingerprint as a GET query, and maps
 * the server's verdict onto an AntiFraudCallback result. sendDeviceId is the entry point: it
 * returns at once when a session already finished or the ID was sent, uploads immediately when the
 * ID is ready, and otherwise registers a server-ID callback and polls itself again every 10
 * seconds. uploadDeviceId checks connectivity, collects fields, and hands the URL to httpGet,
 * which runs on a new thread and reports through UploadListener. The static retryCount,
 * deviceIdSent and firstSession are shared by every path and cap a run at three attempts.
 */
package give.give.give.give;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import app.antifraud.library.AntiFraudCallback;
import app.antifraud.library.RiskType;

import com.ishumei.smantifraud.SmAntiFraud;
import com.milavia.mango.video.net.AppSettings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskRunner {

    /**
     * Failed attempts in the current run: reset to 0 before each fresh upload from sendDeviceId,
     * incremented in onError, and no further upload happens once it reaches 3.
     */
    public static int retryCount = 0;

    /**
     * Set true as soon as a non-empty ID is found, before the upload completes, so later
     * sendDeviceId calls and pending polls return early.
     */
    public static boolean deviceIdSent;

    /**
     * Set true whenever an HTTP response body arrives, whatever it contains; sendDeviceId then
     * short-circuits exactly as for deviceIdSent.
     */
    public static boolean firstSession;

    /**
     * Assigns the flag and returns the new value, since a Java assignment expression yields it.
     */
    public static boolean setFirstSession(boolean firstSession) {
        return TaskRunner.firstSession = firstSession;
    }

    /**
     * Send Device ID. If the smID is not ready
     * it will wait a moment for next try.
     *
     * @param context  context
     * @param callback antiFraudCallback
     */
    public static void sendDeviceId(final Context context,
                                    final AntiFraudCallback callback, final ReadyCallback readyCallback) {
        DebugLog.log("sendDeviceId");
        // Either flag ends the flow: readyCallback still fires so waiters are released, but
        // nothing is uploaded and no poll is rescheduled, which is how the 10-second polling loop
        // stops.
        if (firstSession || deviceIdSent) {
            if (readyCallback != null) {
                readyCallback.onReady();
            }
            DebugLog.log("deviceId send, return");
            return;
        }
        String deviceId = SmAntiFraud.getDeviceId();
        // TextUtils.isEmpty treats both null and "" as the ID not being ready yet.
        if (!TextUtils.isEmpty(deviceId)) {
            DebugLog.log("send device id :" + deviceId);
            // Marking the ID as sent before the upload starts makes a poll that fires later return
            // at the guard instead of uploading again.
            deviceIdSent = true;
            if (readyCallback != null) {
                readyCallback.onReady();
            }
            // Each fresh upload starts with the full budget of three attempts.
            retryCount = 0;
            uploadDeviceId(context, deviceId, callback);
            return;
        }
        DebugLog.log("register callback");
        // When the SDK reports its server ID, the callback rechecks getDeviceId and uploads only
        // if it is now non-empty; onError just logs, leaving the delayed poll below to try again.
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String s) {
                String deviceId = SmAntiFraud.getDeviceId();
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceIdSent = true;
                    if (readyCallback != null) {
                        readyCallback.onReady();
                    }
                    DebugLog.log("send device id :" + deviceId);
                    retryCount = 0;
                    uploadDeviceId(context, deviceId, callback);
                }
            }

            @Override
            public void onError(int error) {
                DebugLog.log("registerServerIdCallback.onError:" + error);
            }
        });
        // Re-runs this method in 10000 ms on the DelayedTaskRunner thread; the early return at the
        // top ends the loop.
        DelayedTaskRunner.runDelayed(new Runnable() {
            @Override
            public void run() {
                sendDeviceId(context, callback, readyCallback);
            }
        }, 10000);
    }

    /**
     * Results reach callback synchronously for the no-network case and otherwise on the HTTP
     * thread: OTHER covers no network, unknown or missing risk level, unparsable JSON and
     * exhausted retries.
     */
    public static void uploadDeviceId(final Context context, final String deviceId,
                                      final AntiFraudCallback callback) {
        boolean networkEnable = false;
        // The ConnectivityManager is cached in ImeiReader's static field and reused for the
        // net-type lookup further down.
        if (ImeiReader.connectivityManager == null) {
            ImeiReader.connectivityManager = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        ConnectivityManager connectivityManager = ImeiReader.connectivityManager;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Both connected and available are required; a null NetworkInfo means there is no
            // active network.
            networkEnable = networkInfo != null
                    && networkInfo.isConnected() && networkInfo.isAvailable();
        }
        // Without a network nothing is sent and no retry is scheduled; the caller only receives
        // OTHER with a message.
        if (!networkEnable) {
            if (callback != null) {
                callback.onResult(RiskType.OTHER, "network disable");
            }
            return;
        }
        // A call made after the budget is spent returns without invoking callback.
        if (retryCount >= 3) {
            return;
        }
        // Preferences are loaded lazily through SdkConfig.init before the first-open flag is read.
        if (SdkConfig.preferences == null) {
            SdkConfig.init(context);
        }
        // K_F_S defaults to true, so uploads on a fresh install are tagged "active"; once a 200
        // ret clears it, later uploads send "login".
        final boolean isFirstOpen = SdkConfig.preferences.getBoolean("K_F_S", true);
        // Request parameters are kept apart and copied into deviceInfo just before the query is
        // built.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceid_sm", deviceId);
        params.put("ty", isFirstOpen ? "active" : "login");
        params.put("retrycount", retryCount);

        String urlString = AppSettings.getServerUrl("https://upload.example/") + "u/sm";

        // Key/value pairs are appended after this "?" once every field has been collected.
        StringBuilder stringBuilder = new StringBuilder(urlString).append("?");
        Map<String, Object> deviceInfo = new HashMap<>();
        // Screen size in pixels, model, manufacturer and SDK level form the basic fingerprint.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        int sysv = Build.VERSION.SDK_INT;
        deviceInfo.put("w", width);
        deviceInfo.put("h", height);
        deviceInfo.put("model", model);
        deviceInfo.put("manu", manufacturer);
        deviceInfo.put("sysv", sysv);

        //imei 用sdk 提供的方法
        String s = "";
        try {
            // The IMEI is read only with READ_PHONE_STATE granted: per-slot getImei on API 26+,
            // ImeiReader's property-based read on 23–25, and getDeviceId below 23.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        Map<String, String> imeis = new HashMap<>();
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (tm != null) {
                            String imei1 = tm.getImei(0);
                            String imei2 = tm.getImei(1);
                            // When neither slot reports an IMEI, the MEID is stored under imei1 so
                            // a CDMA-only phone still yields a value.
                            if (TextUtils.isEmpty(imei1) && TextUtils.isEmpty(imei2)) {
                                imeis.put("imei1", tm.getMeid());
                            } else {
                                imeis.put("imei1", imei1);
                                imeis.put("imei2", imei2);
                            }
                        }
                        // A null TelephonyManager leaves the map empty, so s becomes null and no
                        // hash is sent.
                        s = imeis.get("imei1");
                    } else {
                        s = ImeiReader.readImeis(context).get("imei1");
                    }
                } else {
                    s = null;
                    if ((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED)) {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyManager != null) {
                            s = telephonyManager.getDeviceId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure clears s, so the immd5 field is left out.
            e.printStackTrace();
            s = "";
        }

        // Only an MD5 hex digest of the IMEI is sent, under immd5; if hashing throws, immd5 is
        // still added with a null value.
        if (!TextUtils.isEmpty(s)) {
            String md5null = null;
            if (s != null) {
                try {
                    md5null = HexUtils.toHex(MessageDigest.getInstance("MD5").digest(s.getBytes()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            deviceInfo.put("immd5", md5null);
        }

        // Country part of the default locale, such as "US"; empty when the locale has none.
        String local = Locale.getDefault().getCountry();
        deviceInfo.put("local", local);
        String operators = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Operator as MCC plus MNC digits; stays null if the service is missing or the
                // call throws.
                operators = telephonyManager.getNetworkOperator();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceInfo.put("opcode", operators);
        String netType = "none";
        try {
            if (ImeiReader.connectivityManager == null) {
                ImeiReader.connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            NetworkInfo networkInfo = ImeiReader.connectivityManager
                    .getActiveNetworkInfo();
            if (networkInfo != null) {
                // A type name such as "WIFI" is sent as is; for "MOBILE", matched
                // case-insensitively, the subtype name such as "LTE" is sent instead.
                netType = networkInfo.getTypeName();
                if ("mobile".equals(netType.toLowerCase())) {
                    netType = networkInfo.getSubtypeName();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            netType = "none";
        }
        deviceInfo.put("net", netType);
        // Fixed SDK version label sent with every upload.
        deviceInfo.put("sdkna", "1.0.0");
        PackageManager packageManager = context.getPackageManager();
        int appv = 0;
        try {
            // versionCode and versionName are looked up separately; a missing package leaves the
            // defaults 0 and "".
            appv = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceInfo.put("appv", appv);

        String appvn = "";
        PackageManager pm = context.getPackageManager();
        try {
            appvn = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        deviceInfo.put("appvn", appvn);

        String anid = "";
        try {
            TelephonyManager telephonyManager1 = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Read without a permission check; any exception, including a null service, leaves
            // anid empty.
            anid = telephonyManager1.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceInfo.put("anid", anid);

        deviceInfo.put("app", context.getPackageName());
        // oaid is sent only when non-empty, while tk and channel are always sent.
        if (!TextUtils.isEmpty(SdkConfig.oaid)) {
            deviceInfo.put("oaid", SdkConfig.oaid);
        }
        deviceInfo.put("tk", SdkConfig.token);
        deviceInfo.put("plat", "android");
        deviceInfo.put("channel", SdkConfig.channel);
        // Millisecond timestamp; each retry rebuilds the whole query, so each attempt carries its
        // own.
        deviceInfo.put("ts", System.currentTimeMillis());

        String mac = "";
        try {
            // Only wlan0 is used: its address bytes become colon-separated uppercase hex, e.g.
            // bytes 0x0A, 0x1B give "0A:1B". A null address sends null, and no wlan0 leaves "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = intf.getHardwareAddress();
                if (macBytes == null) {
                    mac = null;
                    break;
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // Removes the trailing colon left after the last byte.
                    res1.deleteCharAt(res1.length() - 1);
                }
                mac = res1.toString();
                break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        deviceInfo.put("mac", mac);
        // Copied last, so deviceid_sm, ty and retrycount replace any fingerprint entry with the
        // same key.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            deviceInfo.put(entry.getKey(), entry.getValue());
        }
        // analytics format url, key1=value1&key2=value2
        for (Map.Entry<String, Object> entry :
                deviceInfo.entrySet()) {
            stringBuilder.append(entry.getKey()).append("=");
            Object value = entry.getValue();
            // Only String values are percent-encoded with Uri.encode; numbers append as text, null
            // appends "null", and keys are never encoded.
            if (value instanceof String) {
                value = Uri.encode((String) value);
            }
            stringBuilder.append(value).append("&");
        }
        // Drops the final "&"; deviceInfo always holds entries here, so one is always present.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);

        String url = stringBuilder.toString();
        DebugLog.log("upload token url:" + url);
        httpGet(url, new UploadListener() {
            @Override
            public void onFinish(String response) {
                DebugLog.log("onFinish:" + response);
                // Any response body, even a failing one, marks the session finished, so
                // sendDeviceId won't start another upload.
                setFirstSession(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int ret = jsonObject.optInt("ret", 0);
                    // A missing ret reads as 0, so anything but an explicit 200 goes through
                    // onError and counts as a failed attempt.
                    if (ret != 200) {
                        onError(new AntiFraudException("return ret:" + ret));
                        return;
                    }
                    // The first-open flag is cleared only after a 200 ret, and commit writes it
                    // synchronously.
                    if (isFirstOpen) {
                        if (SdkConfig.preferences == null) {
                            SdkConfig.init(context);
                        }
                        SharedPreferences.Editor editor = SdkConfig.preferences.edit();
                        editor.putBoolean("K_F_S", false);
                        editor.commit();
                    }
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    // PASS, REVIEW, REJECT and VERIFY map to the RiskType of the same name and
                    // return; any other value, missing data or unparsable JSON falls through to
                    // OTHER carrying the raw response, with no retry.
                    if (dataObj != null && callback != null) {
                        String riskLevel = dataObj.optString("riskLevel");
                        if (TextUtils.equals(riskLevel, "PASS")) {
                            callback.onResult(RiskType.PASS, null);
                            return;
                        }
                        if (TextUtils.equals(riskLevel, "REVIEW")) {
                            callback.onResult(RiskType.REVIEW, null);
                            return;
                        }
                        if (TextUtils.equals(riskLevel, "REJECT")) {
                            callback.onResult(RiskType.REJECT, null);
                            return;
                        }
                        if (TextUtils.equals(riskLevel, "VERIFY")) {
                            callback.onResult(RiskType.VERIFY, null);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onResult(RiskType.OTHER, response);
                }
            }

            @Override
            public void onError(Exception e) {
                DebugLog.log("onError:" + e.getMessage());
                // Attempts fail forward as 0→1 retry, 1→2 retry, 2→3 give up: the first two
                // failures reschedule after 5000 ms, the third reports OTHER.
                retryCount++;
                if (retryCount < 3) {
                    DelayedTaskRunner.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Each retry reads the SDK's device ID again rather than reusing the
                            // earlier value.
                            String deviceId = SmAntiFraud.getDeviceId();
                            DebugLog.log("send device id :" + deviceId);
                            uploadDeviceId(context, deviceId, callback);
                        }
                    }, 5000);
                } else {
                    if (callback != null) {
                        callback.onResult(RiskType.OTHER, "no more retry count");
                    }
                }
            }
        });
    }

    /**
     * Sends a GET on a fresh thread with 8-second connect and read timeouts and calls the listener
     * on that same thread.
     */
    public static void httpGet(final String urlAddrString, final UploadListener listener) {
        (new Thread(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;

                try {
                    URL url = new URL(urlAddrString);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    // getInputStream throws for HTTP error statuses such as 404 or 500, so those
                    // reach onError rather than onFinish.
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder response = new StringBuilder();

                    String line;
                    // readLine strips line breaks, so a multi-line body arrives joined into a
                    // single line.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }

                    if (listener != null) {
                        DebugLog.log("listener.onFinish()");
                        // onFinish runs inside the try, so an exception it throws is also
                        // delivered to onError.
                        listener.onFinish(response.toString());
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        DebugLog.log("listener.onError()");
                        listener.onError(e);
                    }
                } finally {
                    // The connection is released on both the success and failure paths.
                    if (connection != null) {
                        connection.disconnect();
                    }

                }

            }
        }
        )).start();
    }

    /**
     * Fired when the device-ID step settles: once an ID is found, or immediately when it was
     * already sent or a session finished.
     */
    public interface ReadyCallback {
        void onReady();
    }
}
