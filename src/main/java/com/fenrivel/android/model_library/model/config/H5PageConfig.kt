/*
 * Parcelable holder of a page URL, title, title flag, title style and tab, each defaulting to
 * empty or false.
 */
package com.fenrivel.android.model_library.model.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class H5PageConfig(
        var url: String = "",
        var title: String = "",
        var userH5Title: Boolean = false,
        var titleStyle: String = "",
        var tab: String = ""
) : Parcelable {

    companion object {
        /**
         * Suggested titleStyle values; the field itself accepts any string.
         */
        const val TITLE_STYLE_BLACK = "black"
        const val TITLE_STYLE_WHITE = "white"
    }
}
