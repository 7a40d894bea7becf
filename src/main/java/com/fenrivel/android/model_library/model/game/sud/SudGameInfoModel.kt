package com.fenrivel.android.model_library.model.game.sud

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 启动 SUD 游戏需要传入的参数
 * bet_info：压注信息
 * game_id：游戏编号
 * game_room_id：房间号
 * recode_id：录制id
 * is_ticket：是否为门票房间
 * enable_effects：是否启用特效
 * show_settle：是否显示结算动画
 * stop_push_pull_stream: 是否停止推拉流
 * show_operate：是否显示操作
 */
@Parcelize
data class SudGameInfoModel(
    var bet_info: BetInfoModel? = null,
    var game_id: String? = "",
    var game_room_id: String? = "",
    var recode_id: String? = "",
    var is_ticket: Boolean = true,
    var enable_effects: Boolean = true,
    var show_settle: Boolean = false,
    var stop_push_pull_stream: Boolean? = false,
    var show_operate: Boolean = false,
) : Parcelable {

    /**
     * bet_type：压注类型
     * diamond：钻石数量
     * gold_coin：金币数量
     */
    @Parcelize
    data class BetInfoModel(
        var bet_type: String? = "",
        var diamond: Long? = 0L,
        var gold_coin: Long? = 0L
    ) : Parcelable
}
