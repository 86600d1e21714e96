package com.veltatec.getfix.all.api;

import android.content.Context;
import android.provider.Settings;

/** The device's id, sent to the API server as the token of each call. */
public class DeviceIdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String fetchToken() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
