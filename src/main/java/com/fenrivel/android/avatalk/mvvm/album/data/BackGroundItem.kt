/*
 * Background entry fields, all nullable strings defaulting to empty.
 */
package com.fenrivel.android.avatalk.mvvm.album.data

data class BackGroundItem(
    val id: String? = "",
    val url: String? = "",
    val svga: String? = "",
    val thumb: String? = "",
    val font_color: String? = ""
)
