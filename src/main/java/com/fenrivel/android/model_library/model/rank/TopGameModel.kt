package com.fenrivel.android.model_library.model.rank

import com.fenrivel.android.model_library.model.home.Game

/**
 * 排行榜 --> 游戏排行
 */
data class TopGameModel (
    val rank: Int? = null,
    val games : Game? = null,
)
