// Replaces Fast-Android-Networking's DownloadProgressListener (com.amitshekhar.android:
// android-networking 1.0.x, not served): bytes received so far of totalBytes (-1 when unknown).
package com.androidnetworking.interfaces;

public interface DownloadProgressListener {
    void onProgress(long bytesDownloaded, long totalBytes);
}
