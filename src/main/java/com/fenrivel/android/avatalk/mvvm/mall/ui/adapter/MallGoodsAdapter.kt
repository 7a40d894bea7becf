/*
 * Base goods list adapter that binds each item into a GoodsCardView and forwards card taps, with
 * position, and preview taps to two optional callbacks. It is open so subclasses can change how a
 * cell is laid out and bound.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.mvvm.mall.model.MallGoodsItemModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.GoodsCardView

open class MallGoodsAdapter: BaseQuickAdapter<MallGoodsItemModel, BaseViewHolder>(R.layout.mall_goods_item_view) {

    var goodsCardClickListener: ((MallGoodsItemModel, Int) -> Unit)? = null
    var goodsPreviewClickListener: ((MallGoodsItemModel) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: MallGoodsItemModel) {
        val goodsView = holder.getView<GoodsCardView>(R.id.goodsCardView)
        goodsView.setData(goodsItem = item)
        // Set on every bind so the handler captures this item; the position is read when the tap
        // happens, not at bind time.
        goodsView.clickWithTrigger {
            goodsCardClickListener?.invoke(item, holder.layoutPosition)
        }
        goodsView.goodsPreviewClickListener = {
            goodsPreviewClickListener?.invoke(it)
        }
    }
}
