/*
 * When the apply button is tapped, collects the device code, the typed voucher text and the
 * activity's tracking code, and passes them unchanged to applyPromo without checking for empty
 * input.
 */
package com.veltatec.getfix.all;

import android.view.View;
import android.widget.EditText;

class VoucherClickListener implements View.OnClickListener {
    final DetailStatusActivity activity;
    final EditText voucherInput;

    VoucherClickListener(DetailStatusActivity activity, EditText voucherInput) {
        this.activity = activity;
        this.voucherInput = voucherInput;
    }

    @Override
    public void onClick(View v) {
        String deviceCode = activity.getDeviceCode();
        String vouchercode = voucherInput.getText().toString();
        String trackingCode = activity.trackingCode;
        activity.applyPromo(deviceCode, vouchercode, trackingCode);
    }
}
