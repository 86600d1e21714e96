package com.veltatec.getfix.all.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /** System property that points the app at its API server. */
    public static final String BASE_URL_PROPERTY = "getfix.api.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * Reads the base URL each time it is built. Callbacks run on the main thread, where they show
     * dialogs and fill views.
     */
    public static Retrofit getRetrofit() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
