package com.veltatec.getfix.all;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

public class AppContextHolder extends AppCompatActivity {
    /**
     * One context for the whole process; getAppContext returns null until setAppContext has been
     * called, and again once CpActivity, which sets it, is destroyed.
     */
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
