package com.milavia.app.common.net;

import com.milavia.app.common.ThreadUtils;
import com.milavia.app.common.i.IpLocation;
import com.milavia.mango.video.net.AppSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * Client of the common module's server, reached at the app's server setting.
 */
public class ApiClient {

    public interface ApiService {

        /**
         * The location of the address the request comes from.
         */
        @GET("ip/location")
        Call<IpLocation> getIpLocation();
    }

    private static ApiService apiService;
    private static String serviceBaseUrl;

    /**
     * The service for the server the setting names now; a changed setting builds a new one.
     */
    public static synchronized ApiService getApiService() {
        String baseUrl = AppSettings.getServerUrl();
        if (apiService == null || !baseUrl.equals(serviceBaseUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    // Retrofit picks the main thread only where it finds a Dalvik VM.
                    .callbackExecutor(ThreadUtils::runOnMain)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceBaseUrl = baseUrl;
        }
        return apiService;
    }

    public static <T> void enqueueRequest(Call<T> call, final ResultCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onFailure(new HttpException(response), false);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onFailure(t, true);
            }
        });
    }
}
