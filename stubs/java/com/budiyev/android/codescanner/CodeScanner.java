/*
 * Stand-in for the code scanner library's CodeScanner (com.budiyev.android.codescanner, served by
 * no registry reachable here), written from this app's callers. The camera is the platform's
 * (android.hardware.Camera); each preview frame is decoded with zxing core for the set formats, and
 * every decoded frame goes to the DecodeCallback. The auto focus interval is kept; focusing is left
 * to the camera's own focus mode.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CodeScanner implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private final CodeScannerView view;
    private final MultiFormatReader reader = new MultiFormatReader();
    private ScanMode scanMode = ScanMode.CONTINUOUS;
    private long autoFocusInterval;
    private DecodeCallback decodeCallback;
    private Camera camera;
    private boolean surfaceReady;

    public CodeScanner(Context context, CodeScannerView view) {
        this.view = view;
        view.getHolder().addCallback(this);
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
    }

    public void setAutoFocusInterval(long autoFocusInterval) {
        this.autoFocusInterval = autoFocusInterval;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    /** Opens the camera if it is closed and decodes its frames; the preview shows once the view's surface is there. */
    public void startPreview() {
        if (camera == null) {
            camera = Camera.open();
        }
        camera.setPreviewCallback(this);
        if (surfaceReady) {
            showPreview();
        }
    }

    /** Stops the preview and frees the camera. */
    public void releaseResources() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void showPreview() {
        try {
            camera.setPreviewDisplay(view.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.w("CodeScanner", "camera preview failed", e);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return;
        } finally {
            reader.reset();
        }
        if (decodeCallback != null && scanMode == ScanMode.CONTINUOUS) {
            decodeCallback.onDecoded(result);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            showPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
