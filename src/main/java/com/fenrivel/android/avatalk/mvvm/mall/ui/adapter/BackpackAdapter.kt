/*
 * Binds each backpack card item into a data-bound row, giving the item both to the row binding and
 * to its embedded goods card view, and relays the card's renew taps to one adapter-level callback.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.MallBagItemViewBinding
import com.fenrivel.android.avatalk.mvvm.mall.model.BackpackCardItemModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel

class BackpackAdapter: BaseQuickAdapter<BackpackCardItemModel, BaseDataBindingHolder<MallBagItemViewBinding>>(R.layout.mall_bag_item_view) {

    /**
     * Receives the goods model the card reports on renew; while null, renew taps do nothing.
     */
    var onRenewClick: ((GoodsBaseModel) -> Unit)? = null

    override fun convert(holder: BaseDataBindingHolder<MallBagItemViewBinding>, item: BackpackCardItemModel) {
        holder.dataBinding?.setData(item)
        holder.dataBinding?.goodsCardView?.setData(item)
        // Reassigned on every bind so a recycled row forwards to the adapter's current callback.
        holder.dataBinding?.goodsCardView?.onRenewClick = {
            onRenewClick?.invoke(it)
        }
    }
}
