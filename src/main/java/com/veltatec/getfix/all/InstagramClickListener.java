/*
 * Opens a fixed profile page through MainActivity.openUrl, which lets the user pick the app from a
 * chooser.
 */
package com.veltatec.getfix.all;

import android.view.View;

class InstagramClickListener implements View.OnClickListener {
    final MainActivity activity;

    InstagramClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openUrl("https://www.instagram.com/exampleshop");
    }
}
