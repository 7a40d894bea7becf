/*
 * A selectable tag whose selection flag is observable, so data-bound views update when it changes;
 * it starts unselected.
 */
package com.fenrivel.android.albumlibrary.model

import android.os.Parcelable

import androidx.databinding.ObservableField

import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumTagModel(val tag_id: Int,
                    val tag_name: String,
                    var isSelected: ObservableField<Boolean> = ObservableField(false)
) : Parcelable
