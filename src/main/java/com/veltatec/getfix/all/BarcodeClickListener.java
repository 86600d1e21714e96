/*
 * Opens BarcodeScanActivity from CekStatusActivity when the bound view is clicked; the intent
 * carries no extras.
 */
package com.veltatec.getfix.all;

import android.content.Intent;
import android.view.View;

class BarcodeClickListener implements View.OnClickListener {
    final CekStatusActivity activity;

    BarcodeClickListener(CekStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BarcodeScanActivity.class);
        activity.startActivity(intent);
    }
}
