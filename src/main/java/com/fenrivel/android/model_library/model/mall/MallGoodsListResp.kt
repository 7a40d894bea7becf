/*
 * Holds a nullable list of mall goods, a top icon and an is_more flag.
 */
package com.fenrivel.android.model_library.model.mall

import com.fenrivel.android.model_library.model.level.TopIcon

data class MallGoodsListResp(
    val top_icon: TopIcon?,
    val list: List<MallGoodsInfo>?,
    val is_more: Boolean?,
)
