/*
 * Reloads CekStatusActivity's history whenever any key in the watched SharedPreferences changes;
 * which key changed is ignored.
 */
package com.veltatec.getfix.all;

import android.content.SharedPreferences;

class StatusPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final CekStatusActivity activity;

    StatusPrefsListener(CekStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        activity.loadHistory();
    }
}
