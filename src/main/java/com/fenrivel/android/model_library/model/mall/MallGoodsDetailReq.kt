/*
 * Request for one goods item's details by user, goods and mutable SKU id.
 */
package com.fenrivel.android.model_library.model.mall

data class MallGoodsDetailReq(
    val uid: String?,
    val goods_id:String?,
    var sku_id:String?
)
