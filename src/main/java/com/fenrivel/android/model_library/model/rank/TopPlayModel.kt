package com.fenrivel.android.model_library.model.rank

import com.fenrivel.android.model_library.model.home.Game

/**
 * 排行榜 --> 热门游玩
 */
data class TopPlayModel(
    val games : List<Game>? = null,
    val rank : RankUserListModel? = null
)
