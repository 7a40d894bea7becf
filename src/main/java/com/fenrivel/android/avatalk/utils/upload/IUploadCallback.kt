/*
 * Receives an upload's state along with its current and total sizes.
 */
package com.fenrivel.android.avatalk.utils.upload

/***
 * oss上传回调接口
 */
interface IUploadCallback {
    fun onCallback(state: UpdateState, currentSize: Long, totalSize: Long)
}
