/*
 * Sizes the gift grid from the window width: each item takes a quarter of the width minus 5dp, is
 * 1.1 times as tall as it is wide, and the pager fits two rows plus 13dp.
 */
package com.fenrivel.android.avatalk.view.giftView

import com.fenrivel.android.avatalk.base.utils.DisplayUtils

/**
 * Description:礼物管理器 提供礼物ItemView的高度和整个GiftView 的高度
 */
class GiftViewSizeManager private constructor() {

    companion object {
        val INSTANCE: GiftViewSizeManager by lazy { GiftViewSizeManager() }
    }

    fun getGiftViewItemWidth(): Int {

        return DisplayUtils.getWindowWidth() / 4 - DisplayUtils.dp2px(5f)

    }

    fun getGiftViewItemHeight(): Int {
        // For example, with a 255px width the height is 280.5, truncated to 280.
        return (getGiftViewItemWidth() * 1.1f).toInt()
    }

    fun getViewPagerHeight(): Int {

        return getGiftViewItemHeight() * 2 + DisplayUtils.dp2px(13F)

    }
}
