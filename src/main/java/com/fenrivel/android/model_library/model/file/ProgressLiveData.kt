/*
 * Parcelable progress number paired with a tag string; TAG lists suggested tag values, though tag
 * accepts any string.
 */
package com.fenrivel.android.model_library.model.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressLiveData(
        var progress: Number = 0.0,
        var tag: String = ""
) : Parcelable {

    enum class TAG(val value: String) {
        Webview("webview"), Page("page"), Other("other")
    }
}
