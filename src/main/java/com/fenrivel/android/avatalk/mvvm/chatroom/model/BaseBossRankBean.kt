/*
 * Parcelable boss ranking page holding a total count and its optional board entries.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseBossRankBean(
    val total: Int = 0, var board: List<BossRankBean>? = null,
) : Parcelable
