package com.obbelor.motivationandlovewallpapers.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.obbelor.motivationandlovewallpapers.utils.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one ApiService on Constant.url. The scalars converter comes before Gson, so the calls
 * that return Call<String> get the body's text; callbacks run on the main thread.
 */
public class RetroClient {
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(Constant.url)
                    .callbackExecutor(mainHandler::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
