/*
 * Adapts a nullable, mutable path to IUpload.
 */
package com.fenrivel.android.model_library.model.file

class UploadBaseModel(var path: String? = "") : IUpload {
    /**
     * Recomputed on each read, so later path changes show through; a null path yields an empty
     * string.
     */
    override val imagePath: String
        get() = path ?: ""
}
