/*
 * Parcelable holder for one page of UserInfo entries, with its page number and an is_more flag.
 */
package com.fenrivel.android.avatalk.mvvm.world.model

import android.os.Parcelable

import com.fenrivel.android.avatalk.model.UserInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorldLikeList(
    var page: Int = 0,
    var is_more: Int = 0,
    var thumbslist: List<UserInfo>? = null
) : Parcelable
