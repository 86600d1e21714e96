package com.veltatec.getfix.all;

import android.content.Intent;

import com.google.zxing.Result;

class DetailStatusRunnable implements Runnable {
    final Result detailStatus;
    final BarcodeResultListener activity;

    DetailStatusRunnable(BarcodeResultListener activity, Result detailStatus) {
        this.activity = activity;
        this.detailStatus = detailStatus;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, DetailStatusActivity.class);
        // "idtr" is the same extra key every status screen here uses to open DetailStatusActivity.
        intent.putExtra("idtr", detailStatus.getText());
        activity.activity.startActivity(intent);
        // Finishing the scanner means Back from the detail screen skips it.
        activity.activity.finish();

    }
}
