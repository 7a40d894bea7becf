package com.fenrivel.android.model_library.model.home

/**
 * 搜索游戏模型
 */
data class SearchGameModel(
    val list: List<Game>?
)
