/*
 * Opens CekGaransiActivity from MainActivity on click; no extras are sent, so that screen gets no
 * code from here.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class CekGaransiClickListener implements View.OnClickListener {
    final MainActivity activity;

    CekGaransiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CekGaransiActivity.class);
        activity.startActivity(intent);}

}
