/*
 * Builds one shared OkHttp client and a Retrofit ApiService on top of it, and wraps calls so their
 * outcome lands in a ResultCallback. getApi reads the server setting on every call and rebuilds
 * the service when it differs from apiBaseUrl, while the HTTP client and its interceptor stay the
 * same. The interceptor reads the token per request, so a login or logout takes effect on the next
 * call without rebuilding anything.
 */
package com.milavia.mango.video.net;

import android.text.TextUtils;

import com.milavia.mango.video.util.ThreadUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the app's backend at AppSettings.getServerUrl(). Every request carries the signed-in
 * user's token; answers arrive on the main thread.
 */
public class ApiClient {

    /**
     * Created lazily under the class lock and then reused by every service getApi builds, so all
     * requests share one connection pool.
     */
    private static OkHttpClient httpClient;
    private static ApiService api;
    /**
     * The base URL the current api was built for, compared with the setting to decide whether a
     * rebuild is needed.
     */
    private static String apiBaseUrl;

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read anew on each request; an empty token, the default when no user is
                        // signed in, sends the request without the header.
                        String token = AppSettings.getAccessToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return httpClient;
    }

    /**
     * The service for the server the setting names now; a changed setting builds a new one.
     */
    public static synchronized ApiService getApi() {
        // The setting may hold any URL written with setServerUrl; Retrofit's baseUrl rejects one
        // whose path lacks a trailing slash.
        String baseUrl = AppSettings.getServerUrl();
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getHttpClient())
                    // Retrofit picks the main thread only where it finds a Dalvik VM.
                    .callbackExecutor(ThreadUtils::postMain)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }

    /**
     * Hands the envelope to callback.onResponse; a failed request or an HTTP error goes to
     * onError.
     */
    public static <T> void enqueue(Call<ApiResponse<T>> call, final ResultCallback<T> callback) {
        call.enqueue(new Callback<ApiResponse<T>>() {
            @Override
            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                // A null callback still lets the request run; its outcome is dropped.
                if (callback == null) {
                    return;
                }
                ApiResponse<T> body = response.body();
                // Checked before the body: for a non-2xx status Retrofit leaves body() null, and
                // the HttpException keeps the status and raw response.
                if (!response.isSuccessful()) {
                    callback.onError(new HttpException(response), false);
                } else if (body == null) {
                    // A 2xx with no content, such as 204, lands here and is reported as a
                    // non-network error.
                    callback.onError(new IOException("response_body_null"), false);
                } else {
                    callback.onResponse(body);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
                if (callback != null) {
                    // Only this path sets networkError to true; I/O failures, cancellation and
                    // errors thrown while converting the body all arrive here.
                    callback.onError(t, true);
                }
            }
        });
    }
}
