package com.fenrivel.android.model_library.model.home

/**
 * 最近游戏
 */
data class RecentlyGameModel(
    val time: Long?,
    val game: Game?
)
