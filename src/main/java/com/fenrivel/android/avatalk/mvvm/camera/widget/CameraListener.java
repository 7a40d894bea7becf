/*
 * Receives a capture result: the saved file, or the error details.
 */
package com.fenrivel.android.avatalk.mvvm.camera.widget;

import java.io.File;

public interface CameraListener {

    void onPictureSuccess(File file);

    void onError(int imageCaptureError, String message, Throwable cause);

}
