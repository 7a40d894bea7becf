/*
 * Holds a grow-system detail (level, experience counters, reward and task lists, optional tips) as
 * a Parcelable value, so it and its nested tips can be passed through a Bundle or Intent.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GrowSystemDetailModel(
    var level: Int = 0,
    var exp: Long = 0L,
    var next_exp: Long = 0L,
    var max_exp: Long = 0L,
    var now_exp: Long = 0L,
    var reward: List<GrowSystemRewardModel> = listOf(),
    var task: List<GrowSystemTaskModel> = listOf(),
    var grow_tips: GrowTips? = null
) : Parcelable {

    @Parcelize
    data class GrowTips(
        var url: String = "", // 網址
        var dir_name: String = "", // 資料夾名稱
        var source_url: String = "" // 來源網址
    ) : Parcelable
}
