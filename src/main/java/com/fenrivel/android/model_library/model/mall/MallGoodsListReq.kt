/*
 * Paged goods list request by category, with mutable page and offset_id.
 */
package com.fenrivel.android.model_library.model.mall

data class MallGoodsListReq(
    val uid: String?,
    /**
     *商品分类
     */
    val category: Int,
    var page:Int,
    var offset_id:String?
)
