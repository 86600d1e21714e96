/*
 * Opens DetailStatusActivity for a tapped history row, passing the matching entry of historyItems
 * under idtr; the row position must index historyItems, so the list and the shown rows must stay
 * in step.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class StatusItemClickListener implements AdapterView.OnItemClickListener {
    final CekStatusActivity activity;

    StatusItemClickListener(CekStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, DetailStatusActivity.class);
        intent.putExtra("idtr", activity.historyItems.get(position));
        activity.startActivity(intent);
    }
}
