/*
 * Lists the states an UploadProgressEvent can carry through an upload.
 */
package com.fenrivel.android.model_library.model.album;

public enum UploadState {
    NORMAL,
    UPLOADING,
    UPLOAD_SUCCESS,
    UPLOAD_FAILURE,
    TEXT_FEED_SUCCESS,
    TEXT_FEED_FAILURE,
}
