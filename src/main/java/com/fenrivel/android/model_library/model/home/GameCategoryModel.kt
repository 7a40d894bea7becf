/*
 * Shapes the game category listing: an optional Content named recently, plus categories that each
 * carry their games and a mutable check flag, which is not Parcelable.
 */
package com.fenrivel.android.model_library.model.home

import androidx.annotation.Keep

@Keep
data class GameCategoryModel(
    val recently: Content?,
    val list: List<GameCategory>?
) {
    // 游戏分类
    data class GameCategory(
        // 分类名称
        val cate: String?,
        // 玩法id
        val cate_pid: Int?,
        // 游戏列表
        val games: List<Game>?,
        // 是否选中
        var check: Boolean = false
    )
}
