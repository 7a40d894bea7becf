package com.fenrivel.android.common.utils

/**
 * 图片上传
 */
interface IUpload {
    /**
     * 图片路径
     */
    fun getImagePath(): String
}
