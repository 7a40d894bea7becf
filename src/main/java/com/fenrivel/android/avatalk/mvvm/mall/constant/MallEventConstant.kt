/*
 * Keeps the string names of events in EventKey and the string values sent with them in EventValue;
 * both are plain constants, so any code sending an event picks a key and, where needed, a value
 * from here.
 */
package com.fenrivel.android.avatalk.mvvm.mall.constant

object MallEventConstant {
    object EventKey {

        /**
         * 点击商城热销
         */
        const val MALL_CLICK_HOT_ITEM = "mall_click_hot_item"

        /**
         * 点击商城最新
         */
        const val MALL_CLICK_NEW_ITEM = "mall_click_new_item"
        /**
         * PREVIEW_ITEM and CLICK_PREVIEW_ITEM are distinct keys that differ only by prefix.
         */
        const val BUY_ITEM = "buy_item"
        const val PREVIEW_ITEM = "preview_item"
        const val VIEW_ITEM = "view_item"

        /**
         * 进入「我」的事件
         */
        const val ME_JOIN_CATEGORY = "me_join_category"

        /**
         * 点击我的背包事件
         */
        const val ME_CLICK_MYBAG_EVENT = "me_click_mybag_event"

        /**
         * 点击商城事件
         */
        const val ME_CLICK_MALL = "me_click_mall"

        /**
         * 我的背包消耗事件
         */
        const val MYBAG_CUT_EVENT = "mybag_cut_event"

        /**
         * 预览商品
         */
        const val CLICK_PREVIEW_ITEM = "click_preview_item"

        /**
         * weco 接收商品
         */
        const val WECO_RECEIVE_ITEM = "weco_receive_item"

        /**
         * 充值参与事件
         */
        const val RECHARGE_JOIN_EVENT = "recharge_join_event"

    }

    /**
     * VALUE_GOLD and VALUE_DIAMOND hold the same text as MallConstant.CurrencyType, so either set
     * matches a currency string.
     */
    object EventValue {
        const val VALUE_GOLD = "Gold"
        const val VALUE_DIAMOND = "Diamond"
        const val VALUE_MYBAG = "mybag"
        const val VALUE_MALL = "mall"

        const val VALUE_BANNER = "banner"
        /**
         * Values from here on mix English and Chinese literals; editing one changes the text
         * emitted and what an exact string match accepts.
         */
        const val VALUE_CARD = "卡片链接"
        const val VALUE_H5_GAME = "H5Game"
        const val VALUE_OTHER = "其他"
        const val VALUE_FIRST_RECHARGE_DIALOG = "首充活动"
        const val VALUE_GIFT = "送礼"
        const val DIAMONDS_STORE = "钻石商城"
        const val VALUE_DID = "DID页面"
        const val VALUE_ME = "me"
        const val VALUE_HALL = "hall"
        const val VALUE_MESSAGES = "messages"
        const val SQUARE = "square"
        const val LADIES = "ladies"
        const val VALUE_PUSH = "push通知"
        const val NOTIFICATION = "notifications"
        const val VALUE_AVATAR = "avatar"
    }
}
