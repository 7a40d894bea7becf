/*
 * Parcelable wrapper holding the list of fans rule entries.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FansRulerBean(
    val message: List<FansRulerListBean>,
) : Parcelable
