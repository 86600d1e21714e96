/*
 * On click, looks up the typed id in the history prefs. If the stored value equals the id, the
 * detail screen opens at once under the idtr key. Otherwise searchStatus runs with the device code
 * and the id. Both the query and the looked-up value are left in the activity's lastQuery and
 * lastResult fields.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class StatusClickListener implements View.OnClickListener {
    final CekStatusActivity activity;

    StatusClickListener(CekStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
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
    }
}
