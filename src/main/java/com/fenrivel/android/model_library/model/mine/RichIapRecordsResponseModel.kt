/*
 * One page of records: is_more is non-null here, but the list and every item field may be null.
 */
package com.fenrivel.android.model_library.model.mine

data class RichIapRecordsResponseModel(
    val list: List<Item>?,
    val is_more: Boolean
) {
    data class Item(
        val id: String?,                // 记录id
        val piece: String?,             // 金额
        val desc: String?,              // 描述信息
        val surplus: String?,           // 剩余精钻数
        var create_time: Long?,         // 创建时间
    )
}
