package com.fenrivel.android.model_library.model.file

/**
 * ImageUploadEventModel defaults to ERROR, so an unset state reads as failed.
 */
enum class UpdateState {

    /**
     * 上传状态
     * ERROR 上传失败
     * SUCCESS 上传成功
     * UPLOADING 上传中
     */
    ERROR,
    SUCCESS,
    UPLOADING
}
