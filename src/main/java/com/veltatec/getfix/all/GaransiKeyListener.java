/*
 * Lets the Enter key in the code field run the same warranty check as GaransiClickListener, acting
 * on key-down only.
 */
package com.veltatec.getfix.all;

import android.view.KeyEvent;
import android.view.View;

class GaransiKeyListener implements View.OnKeyListener {
    final CekGaransiActivity activity;

    GaransiKeyListener(CekGaransiActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.garansiCode = activity.codeInput.getText().toString();
            //avoid empty query
            if(!activity.garansiCode.isEmpty()){
                activity.checkGuarantee(activity.getDeviceCode(), activity.garansiCode);
            }
            // Enter is consumed even when the code is empty, so the field does not handle it;
            // other keys return false and are processed normally.
            return true;
        }
        return false;
    }
}
