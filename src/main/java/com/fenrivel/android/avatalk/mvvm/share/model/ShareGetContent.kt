/*
 * Holds the content to share as nullable string fields that default to empty, plus an optional
 * list of show types. It is Parcelable so that it can be passed in a Bundle or Intent.
 */
package com.fenrivel.android.avatalk.mvvm.share.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShareGetContent(
    var share_token: String? = "",
    var image: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var url: String? = "",
    var short_url: String? = "",
    var type: String? = "",
    var action: String? = "",
    var show_type: List<String>? = null,
    ) : Parcelable {
    /**
     * Overwrites show_type on this same instance and returns it, so it can be chained after
     * construction. Of these three values, only "contact" is a key that buildShareItemModel
     * recognises.
     */
    fun mock(): ShareGetContent {
        show_type = arrayListOf("recent", "world", "contact");
        return this;
    }
}
