/*
 * Declares what a gift item exposes for display, price, level, count, store goods, localized text
 * and locking, plus a settable isCheck selection flag.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.listener

import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.BaseLangModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallItemModel

interface IGiftModel {
    fun getGiftID(): String?
    fun getGiftName(): String?
    fun getGiftIcon(): String?
    fun getGiftAnimation(): String?
    fun getGiftPrice(): String?
    fun getGiftLevel(): String?
    fun getGrowType(): String?
    fun getGiftNum(): Int

    /**
     * getGoodsInfo and getBaseLangModel may return null.
     */
    fun getGoodsInfo(): GiftMallItemModel?
    fun getBaseLangModel(): BaseLangModel?

    fun getLockTip(): String?
    fun getIsLock(): Boolean

    /**
     * Unlike the getters, this is settable, so each implementation keeps its own checked state.
     */
    var isCheck: Boolean
}
