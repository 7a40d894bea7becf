/*
 * Parcelable page of LiveDataModel entries for one gid; total is a String here, unlike the Int
 * paging fields.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveDataMainModel(
    var list: List<LiveDataModel> = emptyList(),
    var gid: String = "",
    var total: String = "",
    var pageSize: Int = 0,
    var page: Int =0,
    var isMore: Int = 0
):Parcelable
