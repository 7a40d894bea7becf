/*
 * Variant of MallGoodsAdapter for a hot-recommendation row: each cell is sized to a third of the
 * window width, its card and preview taps go to the inherited callbacks, and the card is filled
 * through the two-argument setData.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.mall.model.MallGoodsItemModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.GoodsCardView

class HotRecommendGoodsAdapter: MallGoodsAdapter() {

    private val itemCountInScreen = 3

    override fun convert(holder: BaseViewHolder, item: MallGoodsItemModel) {
        val windowWidth = DisplayUtils.getWindowWidth()
        val contentView = holder.getView<ConstraintLayout>(R.id.goodsContent)
        // Integer division: a 1080 px window gives 360 px per cell, and any remainder is dropped.
        contentView?.let { it.layoutParams.width = windowWidth.div(itemCountInScreen) }

        val goodsView = holder.getView<GoodsCardView>(R.id.goodsCardView)

        goodsView.clickWithTrigger {
            // layoutPosition is read when the tap happens, not at bind time.
            goodsCardClickListener?.invoke(item, holder.layoutPosition)
        }
        goodsView.goodsPreviewClickListener = {
            goodsPreviewClickListener?.invoke(it)
        }
        goodsView.setData(true, item)
    }
}
