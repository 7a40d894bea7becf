/*
 * Binds gift-mall goods to cells: name, discount price, an animated goods thumbnail and a corner
 * badge taken from corner_info. The thumbnail is refreshed only when its animation address
 * changes, except for an empty address, which always refreshes. Corner info picks an icon first,
 * then event text, else hides both. Sizing, the first click handler and the selection background
 * come from the base adapter.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.mall.model.GiftMallItemModel
import com.fenrivel.android.avatalk.mvvm.mall.ui.view.GoodsThumbView

class GiftMallAdapter : GiftBaseAdapter<GiftMallItemModel, BaseViewHolder>(R.layout.dialog_party_gifts_mall_item) {
    override fun convert(holder: BaseViewHolder, item: GiftMallItemModel) {
        super.convert(holder, item)
        if (item.goods_name.isNotEmpty()) {
            holder.setText(R.id.item_gift_name, item.goods_name)
        }
        // A negative discount_price leaves the previous price text in place; zero is shown as "0".
        if(item.discount_price >= 0) {
            holder.setText(R.id.item_gift_price, item.discount_price.toString())
        }
        val giftThumbView = holder.getView<GoodsThumbView>(R.id.item_gift_view)
        // 动画地址为空串时直接刷新, 否则仅在地址变化时刷新
        if (item.material?.animation?.url?.isEmpty() == true) {
            giftThumbView.setData2(item)
        } else {
            // Rebinding the same goods with the same animation address skips setData2.
            if (item.material?.animation?.url != giftThumbView.mFrameUrl) {
                giftThumbView.setData2(item)
            }
        }
        val imageView = holder.getView<ImageView>(R.id.item_week_star)
        val cornerInfo = item.corner_info
        if (cornerInfo != null) {
            // The icon takes priority over evnet when both are present.
            if (cornerInfo.icon.isNullOrEmpty().not()) {
                holder.setGone(R.id.tv_event, true)
                holder.setVisible(R.id.item_week_star, true)
                GlideUtil.loadSmallImage(
                    context,
                    cornerInfo.icon,
                    imageView = imageView
                )
            } else if (cornerInfo.evnet.isNullOrEmpty().not()) {
                holder.setGone(R.id.item_week_star, true)
                holder.setVisible(R.id.tv_event, true)
                holder.setText(R.id.tv_event, cornerInfo.evnet)
            } else {
                holder.setGone(R.id.item_week_star, true)
                holder.setGone(R.id.tv_event, true)
            }
            // Registered only when corner_info exists; otherwise the click set by the base class
            // stays in effect, and both report the same model and position.
            holder.itemView.clickWithTrigger {
                onItemClick?.invoke(item, holder.layoutPosition)
            }
        } else {
            // Without corner_info, both badge views are hidden.
            holder.setGone(R.id.item_week_star, true)
            holder.setGone(R.id.tv_event, true)
        }
    }

    /**
     * Returning false lets the base class apply the shared cell size.
     */
    override fun userCustomerWH(): Boolean {
        return false
    }
}
