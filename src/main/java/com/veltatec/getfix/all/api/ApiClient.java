package com.veltatec.getfix.all.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /** System property that points the app at its API server. */
    public static final String BASE_URL_PROPERTY = "getfix.api.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    /** One HTTP client, with its connection pool and threads, for every Retrofit built here. */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    /**
     * Reads the base URL each time it is built. Callbacks run on the main thread, where they show
     * dialogs and fill views.
     */
    public static Retrofit getRetrofit() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .client(HTTP_CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
