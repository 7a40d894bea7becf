/*
 * Wraps a single file path as a Parcelable so it can be passed between components.
 */
package com.fenrivel.android.albumlibrary.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumReleaseModel(
    val filePath: String
) : Parcelable
