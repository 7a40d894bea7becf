/*
 * Download callbacks: byte progress, the saved path on completion, or an ANError.
 */
package com.fenrivel.android.avatalk.http;

import com.androidnetworking.error.ANError;

public interface ProgressResponseListener {
    void onDownloadComplete(String downloadPath);
    void onProgress(long byteUpload, long contentLength);
    void onError(ANError error);
}
