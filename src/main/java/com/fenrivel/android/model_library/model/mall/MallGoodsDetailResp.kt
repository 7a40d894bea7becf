/*
 * Wraps the goods info returned for a detail request; info may be null.
 */
package com.fenrivel.android.model_library.model.mall

data class MallGoodsDetailResp(
    val info: MallGoodsInfo?
)
