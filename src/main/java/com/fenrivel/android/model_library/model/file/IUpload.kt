/*
 * Contract exposing one read-only image path for upload items.
 */
package com.fenrivel.android.model_library.model.file

interface IUpload {
    val imagePath: String
}
