/*
 * Builds encrypted, signed JSON requests for a video API and sends them through one shared
 * Retrofit service. buildRequest merges the caller's parameters into a fresh set of common fields
 * and AES-encrypts the JSON with encrypt. It then signs the Base64 ciphertext with HMAC-SHA256,
 * keyed by the secret plus the current timestamp, and returns the header map and JSON body as a
 * pair. getService lazily creates the static Retrofit and VideoApi pair, and creates it again
 * whenever the configured server URL changes. The fetch methods pass a signed request to enqueue,
 * which unwraps the server envelope and reports the outcome to a ResultCallback.
 */
package com.milavia.mango.video.haotu.p0;

import android.util.Base64;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.milavia.mango.video.entity.Video;
import com.milavia.mango.video.entity.VideoLink;
import com.milavia.mango.video.haotu.api.JsonConverterFactory;
import com.milavia.mango.video.haotu.api.VideoApi;
import com.milavia.mango.video.net.ApiResponse;
import com.milavia.mango.video.net.AppSettings;
import com.milavia.mango.video.net.CallbackUtils;
import com.milavia.mango.video.net.MException;
import com.milavia.mango.video.net.ResultCallback;
import com.milavia.mango.video.s.DataCallback;
import com.milavia.mango.video.util.JsonUtils;
import com.milavia.mango.video.util.LogUtils;
import com.milavia.mango.video.util.ThreadUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ConnectionSpec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.TlsVersion;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SignedApi {

    /**
     * Default base URL. AppSettings.getServerUrl may map it to another URL, and any change in that
     * result makes getService and createService rebuild.
     */
    private static final String BASE_URL = "https://videoapis.yladm.com/";

    /**
     * Cached with retrofit below. service is valid only for the retrofit it was created from,
     * which getService checks by comparing retrofit's base URL.
     */
    private static VideoApi service;
    private static Retrofit retrofit;

    /**
     * Returns a new JSONObject on every call, so buildRequest can add fields without touching
     * later requests. Only udid comes from settings. The device fields are sent empty and the
     * screen size is fixed at 1280 by 720. A JSONException is only printed, and the fields already
     * put are kept.
     */
    private static JSONObject buildCommonParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("udid", AppSettings.getUdid());
            obj.put("sver", "2019-08-01");
            obj.put("prid", 9);
            obj.put("pkg_name", "com.milavia.mango.video");
            obj.put("ip", "");
            obj.put("ver", "2.0.24");
            obj.put("mac", "");
            obj.put("imei", "");
            obj.put("imeimd5", "");
            obj.put("idfa", "");
            obj.put("model", "");
            obj.put("brand", "");
            obj.put("adid", "");
            obj.put("nt", "");
            obj.put("telecom", "");
            obj.put("w", "1280");
            obj.put("h", "720");
            obj.put("os_ver", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Shapes the constant string into a CBC IV: more than 16 chars are cut to 16, fewer are padded
     * with '0'. The IV is 16 bytes only when every char is one UTF-8 byte. A multibyte char makes
     * it longer, Cipher.init then throws, and encrypt and decrypt turn that into an empty string.
     */
    private static IvParameterSpec buildIvSpec() {
        String s = "YOUR_SECRET_KEY";
        // 截断或补齐到16位作为IV
        StringBuffer myIV = new StringBuffer(16);
        myIV.append(s);
        if (myIV.length()> 16){
            myIV.setLength(16);
        }
        if(myIV.length()<16)
        {
            // Example: a 10-char string gets six '0's appended to reach 16.
            while (myIV.length()<16)
                myIV.append("0");
        }
        byte[] strIV = null;
        try {
            strIV = myIV.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new IvParameterSpec(strIV);
    }

    /**
     * Same shaping as buildIvSpec, but to 32 chars padded with spaces, which gives a 256-bit AES
     * key when all chars are single-byte. On failure it returns null, and the callers' catch-all
     * then returns an empty string.
     */
    private static SecretKeySpec buildKeySpec() {
        String s = "YOUR_SECRET_KEY";
        // 截断或补齐到32位作为AES密钥
        StringBuilder myKey = new StringBuilder(32);
        myKey.append(s);
        if (myKey.length()> 32){
            myKey.setLength(32);
        }

        if(myKey.length()<32)
        {
            while (myKey.length()<32)
                myKey.append(" ");
        }
        byte[] keyb = null;
        try {
            keyb = myKey.toString().getBytes("UTF-8");
            return new SecretKeySpec(keyb, "AES");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Caller entries are put after the common fields, so a key such as "w" in map overrides the
     * default. A null value removes that key from the JSON, and a null map sends only the common
     * fields.
     */
    public static Pair<Map<String, String>, RequestBody> buildRequest(Map<String, Object> map) {
        JSONObject commonParams = buildCommonParams();
        if (map != null){
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    commonParams.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The outer body holds access_key, params (the ciphertext), sign and timestamp, and is
        // serialized by JsonUtils.toJson.
        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("access_key", "YOUR_ACCESS_KEY");

        String s = encrypt(commonParams.toString());
        // Base64.DEFAULT wraps lines and ends with a newline. trim drops only the trailing
        // newline, and the signature below is computed over exactly the string sent in params, so
        // the trim must come before hmacSha256.
        s = s.trim();
        reqMap.put("params", s);

        // Read once, so the HMAC key, the body timestamp and the X-YL-TIMESTAMP header all carry
        // the same value.
        long ts = System.currentTimeMillis();
        String key = "YOUR_SECRET_KEY";
        // 用密钥加时间戳对加密后的参数做 HmacSHA256 签名
        String sign = hmacSha256(key + ts, s);
        // trim drops the trailing newline Base64.DEFAULT adds. A 32-byte HMAC encodes to 44 chars,
        // under the wrap width, so no inner newline remains.
        sign = sign.trim();
        reqMap.put("sign", sign);
        reqMap.put("timestamp", ts);

        // The headers repeat the access key and timestamp. Callers pass pair.first as the header
        // map and pair.second as the body.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-YL-KEY", "YOUR_ACCESS_KEY");
        headers.put("X-YL-TIMESTAMP", ts+"");

        return new Pair<>(headers, RequestBody.create(JsonUtils.toJson(reqMap), MediaType.parse("application/json")));
    }

    /**
     * Rebuilds retrofit only when none exists or its base URL no longer equals the one AppSettings
     * returns now; otherwise the cached instance and its OkHttpClient are reused. Retrofit rejects
     * a base URL whose path does not end in '/', so getServerUrl must return one that does.
     */
    private static <T> T createService(Class<T> cls) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(AppSettings.getServerUrl(BASE_URL))) {
            final ConnectionSpec spec = new ConnectionSpec.Builder(okhttp3.ConnectionSpec.COMPATIBLE_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
                    .allEnabledCipherSuites()
                    .build();

            final ConnectionSpec spec2 = new ConnectionSpec.Builder(okhttp3.ConnectionSpec.CLEARTEXT).build();

            Retrofit.Builder sBase = new Retrofit.Builder();
            sBase.baseUrl(AppSettings.getServerUrl(BASE_URL));
            sBase.addConverterFactory(JsonConverterFactory.create());
            // Answers are handed over on the main thread, as Retrofit does on a device.
            sBase.callbackExecutor(ThreadUtils::postMain);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            builder.connectionSpecs(Arrays.asList(spec, spec2));
            sBase.client(builder.build());
            retrofit = sBase.build();
        }
        // retrofit.create returns a new proxy on each call, and getService keeps it.
        return retrofit.create(cls);
    }

    /**
     * Reverses encrypt: it Base64-decodes the input, then decrypts with AES/CBC/PKCS5 using the
     * same key and IV. Bad Base64, wrong padding, a null key or any other failure returns an empty
     * string instead of throwing, so callers cannot tell a failure from an empty plaintext.
     */
    public static String decrypt(String v) {
        try {
            byte[] buf = Base64.decode(v, Base64.DEFAULT);
            SecretKeySpec skeySpec =  buildKeySpec();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, buildIvSpec());
            byte[] original = cipher.doFinal(buf);
            return new String(original, "UTF-8");
        } catch (Exception e){
            return "";
        }
    }

    /**
     * Encrypts the UTF-8 bytes and Base64-encodes them with line wrapping. PKCS5 always adds 1 to
     * 16 bytes, so 100 bytes of JSON become 112 bytes of ciphertext and 152 Base64 chars before
     * line breaks. Any exception yields an empty string, which buildRequest still signs and sends.
     */
    private static String encrypt(String v) {
        LogUtils.logInfo("参数加密前: =====>\n" + v);
        try {
            byte[] srcBuf = v.getBytes("UTF-8");
            SecretKeySpec skeySpec =  buildKeySpec();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, buildIvSpec());
            byte[] dstBuf = cipher.doFinal(srcBuf);
            return Base64.encodeToString(dstBuf, Base64.DEFAULT);
        } catch (Exception e){
            return "";
        }
    }

    /**
     * Returns the cached VideoApi, rebuilt through createService when the server URL setting has
     * changed. The null check comes first, so retrofit is read only after createService has set
     * it.
     */
    public static VideoApi getService() {
        if (service == null || !retrofit.baseUrl().toString().equals(AppSettings.getServerUrl(BASE_URL))) {
            service = createService(VideoApi.class);
        }
        return service;
    }

    /**
     * getBytes() uses the platform default charset, which is UTF-8 on Android. Returns the Base64
     * MAC, with its trailing newline, or an empty string on any exception.
     */
    private static String hmacSha256(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            mac.init(secretKeySpec);
            return Base64.encodeToString(mac.doFinal(data.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Sends {id} signed and reports the url of the first VideoLink. When callback is non-null it
     * gets exactly one call: the url on success, or "" for a null or empty list and for any error.
     * Callers must therefore treat "" as no link.
     */
    public static void fetchFirstById(String id, DataCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Pair<Map<String, String>, RequestBody> pair = buildRequest(map);
        enqueue(getService().getLinks(pair.first, pair.second), new com.milavia.mango.video.net.ResultCallback<List<VideoLink>>() {
            @Override
            public void onSuccess(@Nullable List<VideoLink> s) {
                if (callback != null){
                    if (s != null && !s.isEmpty()){
                        callback.call(s.get(0).url);
                    } else callback.call("");
                }
            }

            @Override
            public void onError(@Nullable Throwable t, boolean err) {
                if(callback != null) callback.call("");
            }

            @Override
            public void onResponse(ApiResponse response) {
                // SignedApi.enqueue never calls this; it uses only onSuccess and onError.
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    /**
     * Unlike fetchFirstById, the callback is called only with a non-empty list. An empty result or
     * any error leaves it uncalled, so callers must not wait on it.
     */
    public static void fetchVideosById(String id, DataCallback<List<Video>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        Pair<Map<String, String>, RequestBody> pair = buildRequest(map);
        enqueue(getService().getVideos(pair.first, pair.second), new com.milavia.mango.video.net.ResultCallback<List<Video>>() {
            @Override
            public void onSuccess(@Nullable List<Video> result) {
                if (result != null && !result.isEmpty() && callback != null) callback.call(result);
            }

            @Override
            public void onError(@Nullable Throwable t, boolean err) {
            }

            @Override
            public void onResponse(ApiResponse response) {
                CallbackUtils.handleResult(this, response);
            }
        });
    }

    /**
     * Same request and callback behavior as fetchFirstById; fetchPlayUrl below is identical.
     */
    public static void fetchVideoUrl(String id, DataCallback<String> callback) {
        fetchFirstById(id, callback);
    }

    public static void fetchPlayUrl(String id, DataCallback<String> callback) {
        fetchFirstById(id, callback);
    }

    /**
     * Delegates to fetchVideosById, so there is no callback on an empty list or an error.
     */
    public static void fetchEpisodes(String id, DataCallback<List<Video>> callback) {
        fetchVideosById(id, callback);
    }

    /**
     * Alias of buildRequest. Each call reads a new timestamp, so the headers and body of one pair
     * must be used together and not mixed with another call's.
     */
    public static Pair<Map<String, String>, RequestBody> signParams(Map<String, Object> map) {
        return buildRequest(map);
    }

    /**
     * Always false, so onError always gets false as its second argument.
     */
    public static boolean isRetryable(Throwable e) {
        return false;
    }

    /**
     * Unwraps the server envelope. A non-2xx status, a null body, and a body whose isSuccess is
     * false all go through onFailure. The callback then sees onError with an IOException, or with
     * an MException carrying the server code and message. Callbacks run on the executor set in
     * createService. With a null callback the request still runs but nothing is reported.
     */
    public static <T> void enqueue(Call<com.milavia.mango.video.haotu.api.ApiResponse<T>> call, final ResultCallback<T> callback) {
        call.enqueue(new Callback<com.milavia.mango.video.haotu.api.ApiResponse<T>>() {
            @Override
            public void onFailure(Call<com.milavia.mango.video.haotu.api.ApiResponse<T>> call, Throwable t) {
                if (callback != null) {
                    boolean retryable = SignedApi.isRetryable(t);
                    callback.onError(t, retryable);
                }
            }
            @Override
            public void onResponse(Call<com.milavia.mango.video.haotu.api.ApiResponse<T>> call,
                                   Response<com.milavia.mango.video.haotu.api.ApiResponse<T>> response) {
                if (callback != null) {
                    if (!response.isSuccessful()) {
                        // Calling onFailure directly gives HTTP errors the same null check and
                        // isRetryable path as transport failures.
                        onFailure(call, new IOException("response_fail"));
                        return;
                    }
                    com.milavia.mango.video.haotu.api.ApiResponse<T> body = response.body();
                    if (body == null) {
                        onFailure(call, new IOException("response_body_null"));
                        return;
                    }
                    if (body.isSuccess()) {
                        // body.data may be null even on success, which is why the callbacks take a
                        // @Nullable argument.
                        callback.onSuccess(body.data);
                    } else {
                        String msg = body.message;
                        int code = body.getCode();
                        onFailure(call, new MException(code, msg));
                    }
                }
            }
        });
    }
}
