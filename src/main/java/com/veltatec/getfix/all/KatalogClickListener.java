/*
 * Starts KatalogActivity from the main menu's services button, which MainActivity.onCreate sets
 * up; nothing is passed in the intent.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class KatalogClickListener implements View.OnClickListener {
    final MainActivity activity;

    KatalogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, KatalogActivity.class);
        activity.startActivity(intent);}

}
