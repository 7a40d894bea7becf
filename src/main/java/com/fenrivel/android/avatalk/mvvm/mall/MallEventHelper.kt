/*
 * Sends mall and backpack analytics events through ThinkDataManager. Each function builds one
 * named event whose property map comes from its arguments. The purchase and view events derive the
 * source: "mybag" when the scene is "BACKPACK_RENEW", otherwise "mall". The object keeps no state,
 * so calls may come in any order.
 */
package com.fenrivel.android.avatalk.mvvm.mall

import com.fenrivel.android.avatalk.base.ext.ifEmptyIs
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager

object MallEventHelper {


    fun toMyBagEvent(type: String) {
        ThinkDataManager.getInstance().onEvent(
            "me_click_mybag_event", mapOf(
                "source" to type
            )
        )
    }

    /**
     * The content code goes into the "particulars" property unchanged.
     */
    fun myBagChangeEvent(content: Int) {
        ThinkDataManager.getInstance().onEvent(
            "mybag_cut_event", mapOf(
                "particulars" to content
            )
        )
    }

    fun toMallEvent(type: String) {
        ThinkDataManager.getInstance().onEvent(
            "me_click_mall", mapOf(
                "source" to type
            )
        )
    }

    fun rechargeEvent(channel: String) {
        ThinkDataManager.getInstance().onEvent(
            "recharge_join_event", mapOf(
                "source" to channel
            )
        )
    }


    fun byItemEvent(
        item_id: String,
        item_type: Int,
        item_money: Long,
        from_scene: String,
        skuid: String,
        currency: String
    ) {
        // Only the exact scene string BACKPACK_RENEW maps to mybag; any other value, including an
        // empty one, is reported as mall.
        val channel = if (from_scene == "BACKPACK_RENEW") "mybag" else "mall"
        ThinkDataManager.getInstance().onEvent(
            "buy_item", mapOf(
                "item_id" to item_id,
                "gold_coin" to item_money,
                "type" to item_type,
                "source" to channel,
                "sku_id" to skuid,
                "coin_type" to currency,
            )
        )
    }

    /**
     * 点击商品item事件
     * @param item_id 形象标识
     * @param item_type 商品大类
     */
    fun previewItemEvent(
        item_id: Int,
        item_type: Int
    ) {
        ThinkDataManager.getInstance().onEvent(
            "click_preview_item", mapOf(
                "item_id" to item_id,
                "type" to item_type,
            )
        )
    }

    /**
     * 试穿3D形象事件
     * @param item_id 形象标识
     * @param item_type 商品大类
     */
    fun previewItemSuccessEvent(
        item_id: Int,
        item_type: Int,
        goodsCoinType: String
    ) {
        ThinkDataManager.getInstance().onEvent(
            "preview_item", mapOf(
                "item_id" to item_id,
                "type" to item_type,
                "coin_type" to goodsCoinType.ifEmptyIs("Gold")
            )
        )
    }

    /**
     * 点击商品item事件
     * @param item_id 形象标识
     * @param item_type 商品大类
     */
    fun viewItemEvent(
        item_id: Int,
        item_type: Int,
        mFromScene: String,
        goodsCoinType: String
    ) {
        // Same scene rule as byItemEvent, but the result is sent under "item_channel" instead of
        // "source".
        val channel = if (mFromScene == "BACKPACK_RENEW") "mybag" else "mall"
        ThinkDataManager.getInstance().onEvent(
            "view_item", mapOf(
                "item_id" to item_id,
                "item_channel" to channel,
                "type" to item_type,
                "coin_type" to goodsCoinType
            )
        )
    }


    fun hotItemClickEvent() {
        // Sends only the event name, with no properties.
        ThinkDataManager.getInstance().onEvent("mall_click_hot_item")
    }

    fun newItemClickEvent() {
        ThinkDataManager.getInstance().onEvent("mall_click_new_item")
    }

    /**
     * Both arguments are sent as given: click_place under "click_place" and join_content under
     * "particulars".
     */
    fun categoryClickEvent(click_place: Int, join_content: Int) {
        ThinkDataManager.getInstance().onEvent(
            "me_join_category", mapOf(
                "click_place" to click_place,
                "particulars" to join_content
            )
        )
    }

}
