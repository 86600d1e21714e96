/*
 * Stand-in for the code scanner library's ScanMode (com.budiyev.android.codescanner, served by no
 * registry reachable here), written from this app's callers.
 */
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Every decoded frame goes to the DecodeCallback. */
    CONTINUOUS
}
