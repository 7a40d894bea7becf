package com.fenrivel.android.model_library.model.home

/**
 * 最近游戏列表
 */
data class RecentlyModel(
    val list: List<RecentlyGameModel>?
)
