package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 房間列表大model
 * 紀錄上限 目前有幾個
 */
@Parcelize
data class TribeHallListMainModel(
    var list: List<TribeHallModel> = emptyList(),
    var nowHall: Int = 0,
    var maxHall: Int = 0
) : Parcelable
