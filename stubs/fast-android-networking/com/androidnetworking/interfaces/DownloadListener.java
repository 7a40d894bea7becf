// Replaces Fast-Android-Networking's DownloadListener (com.amitshekhar.android:
// android-networking 1.0.x, not served): the outcome of startDownload, on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface DownloadListener {
    void onDownloadComplete();

    void onError(ANError anError);
}
