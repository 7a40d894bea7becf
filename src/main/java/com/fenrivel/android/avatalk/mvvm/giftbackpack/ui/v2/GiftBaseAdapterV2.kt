/*
 * Base for the v2 gift adapters. Each bind sizes the item view to the shared gift cell size unless
 * the subclass opts out through userCustomerWH. setSelectStatus paints the selected or unselected
 * background for the current themeType. Subclasses call super.convert first and report clicks
 * through onItemClick.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.giftbackpack.listener.IGiftModel
import com.fenrivel.android.avatalk.view.giftView.GiftViewSizeManager
import org.jetbrains.anko.backgroundResource

abstract class GiftBaseAdapterV2<T : IGiftModel, VH : BaseViewHolder> :
    BaseDelegateMultiAdapter<T, VH>() {
    /**
     * Themes 1 and 2 pick different background drawables; any other value leaves the background
     * unchanged in setSelectStatus.
     */
    var themeType = 2
    /**
     * Receives the clicked model and its adapter position.
     */
    var onItemClick: ((IGiftModel, Int) -> Unit)? =  null
    abstract fun userCustomerWH(): Boolean
    override fun convert(holder: VH, item: T) {
        val itemView = holder.itemView
        // Writes into the view's existing layoutParams, so the item view must already have them.
        if (!userCustomerWH()) {
            itemView.layoutParams.width = GiftViewSizeManager.INSTANCE.getGiftViewItemWidth()
            itemView.layoutParams.height = GiftViewSizeManager.INSTANCE.getGiftViewItemHeight()
        }
    }

    fun setSelectStatus(check: Boolean?, holder: VH) {
        // A null check counts as unselected.
        if (check == true) {
            when (themeType) {
                1 -> holder.itemView.backgroundResource = R.drawable.bg_gray_entity_primary_boder
                2 -> holder.itemView.backgroundResource = R.drawable.bg_gray_entity_primary_boder_black
            }

        } else {
            when (themeType) {
                1 -> holder.itemView.backgroundResource = R.drawable.bg_entity_gray
                2 -> holder.itemView.backgroundResource = R.drawable.bg_entity_gray_black
            }

        }
    }

    /**
     * Only empties the backing list; no change notification is sent here.
     */
    fun clearData() {
        data.clear()
    }
}
