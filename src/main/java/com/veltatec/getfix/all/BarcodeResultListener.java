/*
 * Receives a decoded barcode from the scanner and posts a DetailStatusRunnable to the UI thread,
 * which opens the status detail for that code.
 */
package com.veltatec.getfix.all;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

class BarcodeResultListener implements DecodeCallback {
    final BarcodeScanActivity activity;

    BarcodeResultListener(BarcodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecoded(Result result) {
        activity.runOnUiThread(new DetailStatusRunnable(this, result));
    }
}
