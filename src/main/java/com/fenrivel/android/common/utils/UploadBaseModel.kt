/*
 * Wraps a nullable path as an IUpload, returning null as "".
 */
package com.fenrivel.android.common.utils

class UploadBaseModel(var path: String? = "") : IUpload {
    override fun getImagePath(): String {
        if (path == null) {
            return ""
        }
        return path!!
    }

}
