/*
 * Stand-in for the code scanner library's CodeScannerView (com.budiyev.android.codescanner, served
 * by no registry reachable here), written from this app's callers: the surface that shows the
 * camera preview.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CodeScannerView extends SurfaceView {
    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
