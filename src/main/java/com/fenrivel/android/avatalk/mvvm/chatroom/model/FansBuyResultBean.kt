/*
 * Parcelable result that only says whether a fans purchase succeeded.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FansBuyResultBean(
    val success: Boolean,
) : Parcelable
