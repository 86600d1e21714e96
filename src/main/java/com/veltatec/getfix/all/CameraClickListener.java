/*
 * Opens the barcode scanner from the main screen only when camera permission is already granted;
 * otherwise it asks for the permission, and the user must tap again after granting it.
 */
package com.veltatec.getfix.all;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class CameraClickListener implements View.OnClickListener
{
    final MainActivity activity;

    CameraClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Request code 1 comes back in the activity's onRequestPermissionsResult; this tap
            // does not start a scan.
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        Intent scanIntent = new Intent(this.activity, BarcodeScanActivity.class);
        this.activity.startActivity(scanIntent);
    }
};
