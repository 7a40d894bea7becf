package com.fenrivel.android.avatalk.utils.upload

/**
 * 上传文件状态
 *
 */
enum class UpdateState {
    /**
     * Default state of ImageUploadEventModel; names are written into parcels.
     */
    ERROR,//失败
    SUCCESS,//成功
    UPLOADING//上传中
}
