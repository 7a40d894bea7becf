package com.fenrivel.android.im.uikit.model

import java.io.Serializable

/**
 * Unsent text of a conversation and when it was written (seconds).
 */
class DraftInfo(
    var draftText: String? = null,
    var draftTime: Long = 0
) : Serializable {
    override fun toString(): String = "DraftInfo(draftText=$draftText, draftTime=$draftTime)"
}
