/*
 * Contract exposing the local image path an upload reads from.
 */
package com.fenrivel.android.avatalk.utils.upload

/**
 * 图片上传基类
 */
interface IUpload {
    val imagePath: String
}
