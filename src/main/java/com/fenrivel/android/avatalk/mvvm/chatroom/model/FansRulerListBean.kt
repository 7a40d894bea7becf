/*
 * Parcelable fans rule entry made of a title and its detail text.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FansRulerListBean(
    val title: String,
    val detail: String,
) : Parcelable
