/*
 * Keeps a list of gift-type entries in memory, backed by SPUtils storage. The list is loaded
 * lazily on first read and rewritten in full on every change. updateGift first fills each config's
 * props or bag sub-config from the config's own fields. It then either stores the incoming list
 * whole when nothing is cached, or merges entries one by one by gift_type_id. The last selected
 * tab and the per-tab gift id are also stored, but reads ignore them while the boss-entry flag is
 * set.
 */
package com.fenrivel.android.avatalk.utils.gift

import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.model.gift.GiftAllInfo
import com.fenrivel.android.avatalk.model.gift.GiftConfig
import com.fenrivel.android.avatalk.mvvm.mall.model.CornerInfo

object GiftManager {

    private const val KEY_GIFT_ALL = "KEY_GIFT_ALL"

    /**
     * Null means nothing loaded yet; giftAll() retries reading storage on every call while it
     * stays null.
     */
    private var giftAll: MutableList<GiftAllInfo>? = null

    private fun saveGiftAll(giftList: MutableList<GiftAllInfo>) {
        giftAll = giftList
        SPUtils.getInstance().put(KEY_GIFT_ALL, giftList)
    }

    fun giftAll(): MutableList<GiftAllInfo>? {
        if (giftAll == null) {
            giftAll = SPUtils.getInstance().getList(KEY_GIFT_ALL, GiftAllInfo::class.java)
        }
        return giftAll
    }


    /**
     * Entries with a null config_version are dropped, so two cached entries where one lacks a
     * version give a single map.
     */
    fun getCheckGiftParam(): List<Map<String, Any?>>? {
        return giftAll()?.mapNotNull {
            it.config_version?.let { cv ->
                mapOf(
                    "gift_type_id" to it.gift_type_id,
                    "config_version" to cv
                )
            }
        }
    }

    /**
     * Only conf_type 2 fills props_conf and only conf_type 1 fills bag_conf; other values leave
     * the config untouched, and a null price becomes 0.
     */
    private fun buildGiftConf(gift: GiftConfig) {
        //道具
        if (gift.conf_type == 2) {
            gift.props_conf?.goods_id = gift.getGiftID() ?: ""
            gift.props_conf?.goods_name = gift.getGiftName() ?: ""
            gift.props_conf?.discount_price = (gift.price ?: 0).toLong()
            gift.props_conf?.corner_info = CornerInfo(gift.event, gift.event_icon)
        }
        //背包
        if (gift.conf_type == 1) {
            gift.bag_conf?.gift_id = gift.getGiftID() ?: ""
            gift.bag_conf?.goods_id = gift.getGiftID() ?: ""
            gift.bag_conf?.gift_name = gift.getGiftName() ?: ""
            gift.bag_conf?.price = (gift.price ?: 0).toLong()
        }
    }

    private fun buildGiftData(giftList: List<GiftAllInfo>) {
        giftList.forEach { c ->
            c.config?.forEach { cc ->
                buildGiftConf(cc)
            }
        }
    }


    /**
     * An empty list returns early, so it never clears the cache.
     */
    fun updateGift(giftList: MutableList<GiftAllInfo>) {
        if (giftList.isEmpty()) {
            return
        }

        //构造数据
        buildGiftData(giftList)

        //1.无缓存全量更新
        if (giftAll() == null) {
            // With no cache, the incoming list itself becomes the cache, left unsorted.
            saveGiftAll(giftList)
            return
        }

        //2.有缓存则单个更新
        giftList.forEach {
            // Each entry goes through the single-item overload, which re-saves the whole list once
            // per entry.
            updateGift(it)
        }
    }

    fun updateGift(gift: GiftAllInfo) {
        //1.无缓存更新
        if (giftAll() == null) {
            saveGiftAll(mutableListOf(gift))
            return
        }

        //2.有缓存判断是否存在
        val data = giftAll?.firstOrNull { it.gift_type_id == gift.gift_type_id }

        //3.有缓存不存在,添加
        if (data == null) {
            // An unknown gift_type_id is appended and the list re-sorted by sort, so the new entry
            // lands in order.
            giftAll!!.add(gift)
            if (giftAll!!.size > 1) {
                giftAll!!.sortBy { it.sort }
            }
            saveGiftAll(giftAll!!)
            return
        }

        //4.有缓存存在替换
        giftAll!!.indexOf(data).let {
            // A known entry is replaced in place and keeps its position even if its sort value
            // changed.
            giftAll!!.set(it, gift)
        }

        saveGiftAll(giftAll!!)
    }

    private const val SELECT_GIFT_LAST_TAB = "KEY_SELECT_GIFT_LAST_TAB"

    //保存最后选中的礼物tab
    fun saveSelectGiftTabPosition(tabPosition: Int) {
        SPUtils.getInstance().put(SELECT_GIFT_LAST_TAB, tabPosition)
    }

    //获取最后选中的礼物tab
    fun getSelectGiftTabPosition(): Int {
        // While the boss-entry flag is set, tab 0 is returned whatever was stored.
        return if (isFromBossEntry) {
            0
        } else {
            SPUtils.getInstance().getInt(SELECT_GIFT_LAST_TAB, 0)
        }
    }

    //保存每个tab最后选中的礼物
    fun saveSelectGiftId(gift: String) {
        // The storage key is the current tab position as text, such as "3", so each tab keeps its
        // own gift id; under the boss-entry flag the key is "0".
        SPUtils.getInstance().put(getSelectGiftTabPosition().toString(), gift)
    }

    //获取每个tab最后选中的礼物
    fun getSelectGiftId(): String {
        return if (isFromBossEntry) {
            ""
        } else {
            SPUtils.getInstance().getString(getSelectGiftTabPosition().toString(), "")
        }
    }


    /**
     * Held only in this object's memory, so it starts as false in each new process.
     */
    private var isFromBossEntry = false

    fun isFromBossEntry(): Boolean {
        return isFromBossEntry
    }

    fun setFromBossEntry(isFromBossEntry: Boolean) {
        this.isFromBossEntry = isFromBossEntry
    }
}
