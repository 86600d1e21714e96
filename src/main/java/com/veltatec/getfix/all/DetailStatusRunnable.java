package com.veltatec.getfix.all;

import android.content.Intent;

class DetailStatusRunnable implements Runnable {
    final b.a.c.m detailStatus;
    final BarcodeResultListener activity;

    DetailStatusRunnable(BarcodeResultListener activity, b.a.c.m detailStatus) {
        this.activity = activity;
        this.detailStatus = detailStatus;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.activity, DetailStatusActivity.class);
        // "idtr" is the same extra key every status screen here uses to open DetailStatusActivity.
        intent.putExtra("idtr", detailStatus.e());
        activity.activity.startActivity(intent);
        // Finishing the scanner means Back from the detail screen skips it.
        activity.activity.finish();

    }
}
