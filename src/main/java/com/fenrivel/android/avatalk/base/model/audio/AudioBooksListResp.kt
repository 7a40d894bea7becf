/*
 * Parcelable page of audiobook entries, any of which may be null, with an optional more-pages
 * flag.
 */
package com.fenrivel.android.avatalk.base.model.audio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AudioBooksListResp(
    val list: List<AudioBookInfo?>? = null,
    val is_more: Boolean? = null,
    ) : Parcelable
