/*
 * Ties each product category string to its PriceType code.
 */
package com.fenrivel.android.pay.model

/**
 * Both properties are var, so assigning one changes the single shared enum constant for every
 * caller.
 */
enum class ProductType(var priceType: Int, var productType: String) {
    avatar(PriceType.non_consumable, "avatar"),
    chat(PriceType.consumable, "chat"),
    time(PriceType.consumable, "time"),
    goldcoin(PriceType.consumable, "goldcoin"),
    vip(PriceType.consumable, "vip"),
    noble(PriceType.consumable, "nobility");

    companion object {
        /**
         * Matches on the string field, not the constant name, so "nobility" finds noble. An
         * unmatched string returns null.
         */
        fun getProductType(productType: String): ProductType? {
            for (type in values()) {
                if (type.productType == productType) {
                    return type
                }
            }
            return null
        }
    }
}
