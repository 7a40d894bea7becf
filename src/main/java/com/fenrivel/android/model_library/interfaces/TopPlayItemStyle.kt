/*
 * Three Int item-style codes from 257 to 259; the empty state has the highest value.
 */
package com.fenrivel.android.model_library.interfaces

object TopPlayItemStyle {
    const val STYLE_EMPTY = 259 //空状态
    const val STYLE_RANK_USER_LIST = 257//用户列表
    const val STYLE_RANK_TOP3 = 258//top3排行榜样式
}
