/*
 * Gives the Enter key in the code field the same lookup as StatusClickListener: a stored match
 * opens the details, and anything else triggers searchStatus.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

class StatusKeyListener implements View.OnKeyListener {
    final CekStatusActivity activity;

    StatusKeyListener(CekStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_ENTER)) {

            activity.lastQuery = activity.codeInput.getText().toString();

            //avoid searching duplicate
            activity.lastResult = activity.historyPrefs.getString(activity.lastQuery, "0");
            if(!activity.lastResult.equals(activity.lastQuery)){
                activity.searchStatus(activity.getDeviceCode(), activity.lastQuery);
            }else {
                Intent intent = new Intent(activity, DetailStatusActivity.class);
                intent.putExtra("idtr", activity.lastQuery);
                activity.startActivity(intent);
            }
        // Key-down Enter is consumed whichever branch ran; key-up events and other keys return
        // false, so the field handles them.
        return true;
        }
        return false;
    }
}
