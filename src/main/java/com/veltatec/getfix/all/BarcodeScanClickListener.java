/*
 * Restarts the camera preview of BarcodeScanActivity's scanner controller on click, so the user
 * can scan again without reopening the screen.
 */
package com.veltatec.getfix.all;

import android.view.View;

class BarcodeScanClickListener implements View.OnClickListener {
    final BarcodeScanActivity activity;

    BarcodeScanClickListener(BarcodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scannerController.startPreview();
    }
}
