/*
 * Shared base for the gift grid adapters. On every bind it sizes the cell from GiftViewSizeManager
 * unless the subclass opts out, wires a click that reports the model and its current layout
 * position, and paints the selected or unselected background for the active theme. Subclasses call
 * super.convert first and then bind their own fields, and may replace or restyle what the base
 * set.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.view.giftView.GiftViewSizeManager

/**
 * 单纯做一个共用先
 */
abstract class GiftBaseAdapter<T : IGiftModel, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId) {

    /**
     * Receives the bound model and the holder's layout position read at click time, not at bind
     * time.
     */
    var onItemClick: ((model :IGiftModel, position: Int) -> Unit)? = null

    // 1: 浅色主题, 2: 深色主题
    var themeType = 2

    /**
     * Resizing on every bind keeps recycled views consistent with the current manager values.
     */
    override fun convert(holder: VH, item: T) {
        val itemView = holder.itemView
        if (!userCustomerWH()) {
            itemView.layoutParams.width = GiftViewSizeManager.INSTANCE.getGiftViewItemWidth()
            itemView.layoutParams.height = GiftViewSizeManager.INSTANCE.getGiftViewItemHeight()
        }
        holder.itemView.clickWithTrigger {
            onItemClick?.invoke(item, holder.layoutPosition)
        }
        //数据更新后, 针对选中背景做一下处理
        setSelectStatus(item.isCheck, holder)
    }

    /**
     * A null isCheck counts as unselected; a themeType other than 1 or 2 leaves the existing
     * background untouched.
     */
    fun setSelectStatus(isCheck: Boolean?, holder: VH) {
        if (isCheck == true) {
            when (themeType) {
                1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.bg_gray_entity_primary_boder)
                }
                2 -> {
                    holder.itemView.setBackgroundResource(R.drawable.bg_gray_entity_primary_boder_black)
                }
            }
        } else {
            when (themeType) {
                1 -> {
                    holder.itemView.setBackgroundResource(R.drawable.bg_entity_gray)
                }
                2 -> {
                    holder.itemView.setBackgroundResource(R.drawable.bg_entity_gray_black)
                }
            }
        }
    }

    /**
     * Return true to keep the layout's own cell width and height.
     */
    abstract fun userCustomerWH(): Boolean

    /**
     * Removes all items from the adapter's data list in place.
     */
    fun clearData() {
        data.clear()
    }
}
