/*
 * Adapts a nullable path to IUpload, reporting null as an empty string.
 */
package com.fenrivel.android.avatalk.utils.upload

class UploadBaseModel(var path: String? = "") : IUpload {
    override val imagePath: String
        get() = path ?: ""
}
