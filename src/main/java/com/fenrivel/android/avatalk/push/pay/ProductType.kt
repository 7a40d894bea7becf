/*
 * Maps each product category to a price type and to the productType string sent with uploaded
 * orders; only avatar has price type 1.
 */
package com.fenrivel.android.avatalk.push.pay

/**
 * 商品类型，productType 对应上传订单中的productType字段
 */
enum class ProductType(var priceType: Int, var productType: String) {

    avatar(1, "avatar"),
    chat(0, "chat"),
    time(0, "time"),
    goldcoin(0, "goldcoin"),
    vip(0, "vip"),
    noble(0, "nobility");

    companion object {
        /**
         * Linear search by string. An unknown string returns null, and so does "noble", because
         * the noble constant's string is "nobility".
         */
        fun getProductType(productType: String): ProductType? {
            for (value in values()) {
                if (value.productType.equals(productType)) {
                    return value
                }
            }
            return null
        }
    }
}
