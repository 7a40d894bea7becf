/*
 * Parcelable page of tribe member entries, with a total count, page size, page number and an
 * integer isMore flag; the list is nullable but defaults to empty.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyMemberMainModel(
    var list: List<TribeMemberInfoModel>? = emptyList(),
    var total: Int = 0,
    var pageSize: Int = 0,
    var page: Int =0,
    var isMore: Int = 0
):Parcelable
