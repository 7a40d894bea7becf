/*
 * Remembers the gift panel's last tab, last selected item and boss-gift flag across app restarts.
 * Each getter reads straight from the preference store, so the stored value always wins over the
 * backing field. Each setter writes the field and persists the value.
 */
package com.fenrivel.android.avatalk.manager

import com.fenrivel.android.avatalk.base.utils.SPUtils

class GiftViewSelectStatusManager private constructor() {
    companion object {
        val INSTANCE by lazy { GiftViewSelectStatusManager() }
        const val LAST_TAB_KEY = "last_tab_key"
        const val LAST_GIFTVIEW_SELECT_ITEM_KEY = "last_giftview_select_item_key"
        const val GIFT_SELECT_BOSS_KEY = "gift_select_boss_key"
    }

    /**
     * Defaults to 0 when nothing has been saved. The tab and item values share the
     * "select_gift_cached" store.
     */
    var lastSelectedTab: Int = 0
        get() = SPUtils.getInstance("select_gift_cached").getInt(LAST_TAB_KEY, 0)
        set(value) {
            field = value
            SPUtils.getInstance("select_gift_cached").put(LAST_TAB_KEY, value)
        }

    var lastSelectedItem: Int = 0
        get() = SPUtils.getInstance("select_gift_cached").getInt(LAST_GIFTVIEW_SELECT_ITEM_KEY, 0)
        set(value) {
            field = value
            SPUtils.getInstance("select_gift_cached").put(LAST_GIFTVIEW_SELECT_ITEM_KEY, value)
        }

    /**
     * Kept in its own "select_gift_boss" store and defaults to false.
     */
    var isBossGiftSelected: Boolean = false
        get() = SPUtils.getInstance("select_gift_boss").getBoolean(GIFT_SELECT_BOSS_KEY, false)
        set(value) {
            field = value
            SPUtils.getInstance("select_gift_boss").put(GIFT_SELECT_BOSS_KEY, value)
        }
}
