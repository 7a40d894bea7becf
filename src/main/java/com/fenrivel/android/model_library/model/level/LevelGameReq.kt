package com.fenrivel.android.model_library.model.level

/**
 * 游戏等级 请求数据模型
 */
data class LevelGameReq(
    val uid: String?,
    var page: Int,
    val sceen_size: Int,
    var offset_id: String?
) {}
