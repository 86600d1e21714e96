/*
 * Starts CpActivity from the main menu's contact button, which MainActivity.onCreate wires up; the
 * intent carries no extras.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class CpClickListener implements View.OnClickListener {
    final MainActivity activity;

    CpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CpActivity.class);
        activity.startActivity(intent);}

}
