/*
 * Holds one page of notices from a list response, with the is_more flag sent beside the list.
 */
package com.fenrivel.android.model_library.model.mine

import com.fenrivel.android.model_library.model.BannerModel

data class NoticeResponseModel(
    val list: List<Item>?,
    val is_more: Boolean?
) {
    /**
     * Every field is nullable; create_time alone is a var, so it can be changed after
     * construction.
     */
    data class Item(
        val id: String?,                // 消息id
        val style: String?,             // 样式
        val resources: List<String>?,   // 图片
        val title: String?,             // 标题
        val desc: String?,              // 内容
        var create_time: Long?,         // 创建时间
        val jump: BannerModel?,         // 跳转数据
    )
}
