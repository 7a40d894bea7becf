// Replaces the MNScan ZXing module's com.google.zxing.client.android.other.OnScanCallback (module
// not in the tree): what a ScanSurfaceView reports while it scans.
package com.google.zxing.client.android.other;

import android.graphics.Bitmap;

public interface OnScanCallback {
    /** A code was read; barcode is the camera frame it was found in, when one could be made. */
    void onScanSuccess(String resultTxt, Bitmap barcode);

    void onFail(String msg);

    /** Scanning stopped on a result (the result points are shown). */
    void onStopScan();

    void onRestartScan();
}
