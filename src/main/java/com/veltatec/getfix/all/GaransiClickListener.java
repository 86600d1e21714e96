/*
 * On click, copies the typed code into CekGaransiActivity.garansiCode and, if it is not empty,
 * starts a warranty check together with the device code.
 */
package com.veltatec.getfix.all;

import android.view.View;

class GaransiClickListener implements View.OnClickListener {
    final CekGaransiActivity activity;

    GaransiClickListener(CekGaransiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.garansiCode = activity.codeInput.getText().toString();
        //avoid empty query
        if(!activity.garansiCode.isEmpty()){
            activity.checkGuarantee(activity.getDeviceCode(), activity.garansiCode);
        }
    }
}
