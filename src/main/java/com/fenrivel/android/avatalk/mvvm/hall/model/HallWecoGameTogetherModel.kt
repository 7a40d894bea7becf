package com.fenrivel.android.avatalk.mvvm.hall.model

/**
 * Desc:
 * 申请开启 ｜ 站麦控玩 数据模型
 */
data class HallWecoGameTogetherModel(
    val game_id: String?,
    val hall_id: String?,//厅id
    val open_uid: String?, //开启者id
    val open_nickname: String?,//开启者昵称
    val close_uid: String?,//关闭者id
    val game_name: String?,
    var isStart: Boolean?
)
