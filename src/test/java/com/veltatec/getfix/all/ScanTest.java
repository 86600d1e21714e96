/*
 * Tests the camera flow from three angles. First, the permission request made from the home
 * screen. Second, a scanner opened from the status screen that turns a decoded QR code into a
 * detail screen and then closes. Third, a tap that restarts the preview. Frames are fed through
 * Robolectric's camera shadow, and the scanner's Camera is read from CodeScanner by reflection.
 */
package com.veltatec.getfix.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScanTest extends AppTestBase {

    @Test
    public void cameraPermissionIsAskedThenTheScannerOpensOrAToastSaysDenied() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.btnBarcode).performClick();
        // Without the permission, a click asks for it with request code 1. Robolectric records
        // that request as a started permission intent, which is consumed here.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());

        String[] camera = {Manifest.permission.CAMERA};
        // On a denial the app shows a toast and starts nothing. A grant in the result callback
        // starts the scanner.
        activity.onRequestPermissionsResult(1, camera, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        activity.onRequestPermissionsResult(1, camera, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(BarcodeScanActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Once the permission is already held, a click opens the scanner directly, with no
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btnBarcode).performClick();
        assertEquals(BarcodeScanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aDecodedCodeOpensItsStatusAndClosesTheScanner() throws Exception {
        CekStatusActivity status = start(CekStatusActivity.class, new Intent(RuntimeEnvironment.getApplication(), CekStatusActivity.class));
        status.findViewById(R.id.btnBarcode).performClick();
        BarcodeScanActivity scanner = follow(BarcodeScanActivity.class);

        Camera camera = camera(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank NV21 frame of the preview size is width*height luma bytes plus half as many
        // chroma bytes. For 640x480 that is 307200 + 153600 = 460800 bytes. It holds no code, so
        // nothing starts.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        assertNull(nextStarted());

        // The decoded text becomes the idtr extra of the detail screen, and the scanner finishes
        // itself.
        shadowOf(camera).invokePreviewCallback(qrFrame("TR003", size.width, size.height));
        Intent detail = nextStarted();
        assertEquals(DetailStatusActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("TR003", detail.getStringExtra("idtr"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void aTapOnTheScannerRestartsThePreview() throws Exception {
        // The scanner starts its preview only once its surface exists, so the test calls
        // surfaceCreated on each registered callback itself.
        BarcodeScanActivity scanner = start(BarcodeScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), BarcodeScanActivity.class));
        CodeScannerView view = scanner.findViewById(R.id.scanner_view);
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        Camera camera = camera(scanner);
        assertTrue(shadowOf(camera).isPreviewing());
        // After the preview is stopped by hand, a click on the scanner view must start it again.
        camera.stopPreview();
        view.performClick();
        assertTrue(shadowOf(camera).isPreviewing());
    }

    private static Camera camera(BarcodeScanActivity scanner) throws Exception {
        // CodeScanner keeps its Camera in a private field named camera, read here from the
        // activity's scannerController.
        Field field = CodeScanner.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(scanner.scannerController);
    }

    /** A preview frame (NV21) with the QR code of text in its middle. */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The QR code is encoded as a 200x200 module matrix.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        byte[] frame = new byte[width * height * 3 / 2];
        // Value 128 makes the chroma plane neutral, so the frame carries luma only.
        Arrays.fill(frame, (byte) 128);
        // The luma plane, which comes first in NV21, is set to white.
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // Centres the code. For a 640x480 preview and a 200-wide matrix, left = (640-200)/2 = 220
        // and top = (480-200)/2 = 140.
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Dark modules become luma 0, at row (top + y) times width plus column (left +
                    // x) in the Y plane.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
