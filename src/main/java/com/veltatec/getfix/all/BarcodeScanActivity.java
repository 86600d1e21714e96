/*
 * Opens a camera preview that decodes QR codes continuously and hands each result to
 * BarcodeResultListener. The scanner is built once in onCreate, its preview is started in onResume
 * and its camera is released in onPause, so those two lifecycle methods bracket every period in
 * which the camera is held.
 */
package com.veltatec.getfix.all;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.ScanMode;
import com.google.zxing.BarcodeFormat;

import java.util.Collections;

public class BarcodeScanActivity extends AppCompatActivity
{
    CodeScanner scannerController;

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_barcode);
        CodeScannerView codeView = (CodeScannerView)findViewById(R.id.scanner_view);
        this.scannerController = new CodeScanner(this, codeView);
        this.scannerController.setScanMode(ScanMode.CONTINUOUS);
        // Restricting formats to QR codes means other barcode types in view are ignored rather
        // than decoded.
        this.scannerController.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        this.scannerController.setAutoFocusInterval(1L);
        this.scannerController.setDecodeCallback(new BarcodeResultListener(this));
        codeView.setOnClickListener(new BarcodeScanClickListener(this));
    }

    protected void onPause()
    {
        // Releasing before super.onPause frees the camera whenever the screen leaves the
        // foreground; onResume starts the preview again.
        this.scannerController.releaseResources();
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();
        this.scannerController.startPreview();
    }
}
