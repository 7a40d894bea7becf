/*
 * Holds compile-time mall constants in nested objects: Int goods-type codes, and String currency
 * names, purchase-scene names and server error codes.
 */
package com.fenrivel.android.avatalk.mvvm.mall.constant

object MallConstant {
    /**
     * 商品类型
     * 1：头像框，2：进场特效，
     * 3：金币，4：礼物，5：昵称，6：智能ID
     * 7：聊天背景， 8：速配，
     * 9：虚拟形象， 10：自定义表情
     * 13：Vip, 14:NFT
     */
    object GoodsType {
        /**
         * Codes skip 11 and 12, and VIP (13) sits after CHAT_Bubble (15), which the list above
         * omits.
         */
        const val HEAD_FRAME = 1
        const val ENTRY_EFFECT = 2
        const val GOLD = 3
        const val GIFT = 4
        const val NICK_NAME = 5
        const val SMART_ID = 6
        const val BACKGROUND = 7
        const val MATCH = 8
        const val VIRTUAL_AVATAR = 9
        const val EMOJI = 10
        const val NFT = 14
        const val CHAT_Bubble = 15
        const val VIP = 13
    }

    /**
     * This GOLD is the String "Gold", while GoodsType.GOLD is the Int 3, so the two never compare
     * equal.
     */
    object CurrencyType {
        const val DIAMOND = "Diamond"
        const val GOLD = "Gold"
    }

    object PurchaseScene {
        const val BUY_MALL_GOODS = "BUY_MALL_GOODS"
        const val BACKPACK_RENEW = "BACKPACK_RENEW"
    }

    /**
     * Codes are Strings, so a numeric code must become text before comparing.
     */
    object MallErrorCode {
        const val BAG_NOT_ENOUGH = "61021"  // 背包空间不足。
        const val GOODS_HAVE_PURCHASED = "100089"  // 永久装扮不能重复购买
        const val ALREADY_OWNS_THE_PRODUCT = "100088"  // 只能购买一个有效期内的商品
        const val GOLD_COIN_NOT_ENOUGH = "100105"
    }
}
