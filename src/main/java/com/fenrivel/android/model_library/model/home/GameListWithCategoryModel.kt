package com.fenrivel.android.model_library.model.home

/**
 * 分类游戏列表数据模型
 */
data class GameListWithCategoryModel(
    val list: List<Game>?

)
