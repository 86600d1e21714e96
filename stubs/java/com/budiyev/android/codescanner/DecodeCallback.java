/*
 * Stand-in for the code scanner library's DecodeCallback (com.budiyev.android.codescanner, served
 * by no registry reachable here), written from this app's callers: it receives each decoded code.
 */
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
