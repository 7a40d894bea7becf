/*
 * Holds one background option as nullable strings, each defaulting to empty.
 */
package com.fenrivel.android.albumlibrary.data

import androidx.annotation.Keep

@Keep
data class BackGroundItem(val id: String? = "",val url: String? = "",val svga: String? = "",val thumb: String? = "",val font_color: String? = "")
