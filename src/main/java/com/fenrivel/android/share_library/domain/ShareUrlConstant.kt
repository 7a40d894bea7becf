/*
 * Relative paths for the share endpoints, resolved against the Retrofit base URL.
 */
package com.fenrivel.android.share_library.domain

object ShareUrlConstant {
    const val GET_SHARE_CONTENT = "api/v1/share/create"
    const val GET_SHARE_ROUTE = "api/v1/share/get"
    const val UPLOAD_DATA = "cool/actscene/uploaddata"
}
