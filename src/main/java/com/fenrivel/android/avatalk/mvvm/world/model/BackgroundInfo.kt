/*
 * Parcelable holder for a background's id, url, svga, thumb and font_color, all nullable and
 * defaulting to null.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BackgroundInfo(
    var id: String? = null,
    var url: String? = null,
    var svga: String? = null,
    var thumb: String? = null,
    var font_color: String? = null
):Parcelable
