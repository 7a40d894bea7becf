/*
 * Fills each SKU row with its attribute value, an optional discount tag and a price view given the
 * currency, discount price and original price.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsSkuModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.MallPriceView

class SkuListAdapter : BaseQuickAdapter<GoodsSkuModel, BaseViewHolder>(
    R.layout.mall_item_sku_layout) {
    override fun convert(holder: BaseViewHolder, item: GoodsSkuModel) {
        // With a null attr the name text is not set.
        item.attr?.let {
            holder.setText(R.id.skuName, it.attr_val)
        }
        // An empty tag hides the tip; otherwise the tip is shown and set, so a recycled row that
        // was hidden becomes visible again.
        if (item.discount_tag.isEmpty()) {
            holder.setGone(R.id.discountTip, true)
        } else {
            holder.setGone(R.id.discountTip, false)
            holder.setText(R.id.discountTip, item.discount_tag)
        }
        holder.getView<MallPriceView>(R.id.price).setPrice(
            item.currency,
            item.discount_price,
            item.original_price)
    }
}
