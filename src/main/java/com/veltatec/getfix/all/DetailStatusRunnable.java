/*
 * Runs on the UI thread after a scan and opens DetailStatusActivity with the decoded text under
 * the idtr key.
 */
package com.veltatec.getfix.all;

import android.content.Intent;

import com.google.zxing.Result;

class DetailStatusRunnable implements Runnable {
    final Result result;
    final BarcodeResultListener listener;

    DetailStatusRunnable(BarcodeResultListener listener, Result result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.activity, DetailStatusActivity.class);
        intent.putExtra("idtr", result.getText());
        listener.activity.startActivity(intent);
        // Finishing the scanner means Back from the detail screen skips the camera screen.
        listener.activity.finish();

    }
}
