package com.veltatec.getfix.all;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

class CameraClickListener implements View.OnClickListener
{
    final MainActivity MAT;

    CameraClickListener(MainActivity paramMainActivity)
    {
        this.MAT = paramMainActivity;
    }

    public void onClick(View view)
    {
        if (ContextCompat.checkSelfPermission(this.MAT, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
            // Request code 1; this click only asks for the permission, and the scanner is not
            // opened on this path.
            ActivityCompat.requestPermissions(this.MAT, new String[]{"android.permission.CAMERA"}, 1);
            return;
        }
        Intent scanIntent = new Intent(this.MAT, BarcodeScanActivity.class);
        this.MAT.startActivity(scanIntent);
    }
};
