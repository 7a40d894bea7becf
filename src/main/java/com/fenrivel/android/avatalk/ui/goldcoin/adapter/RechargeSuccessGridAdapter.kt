/*
 * Binds tier rewards into fixed-height cards for the recharge-success dialog, filling the icon,
 * price and days label as the first-charge grid does but without sizing by screen width. Callers
 * may set bgColor before rows bind to tint every card; convert reads it on each bind, so a later
 * change shows only after the rows are bound again.
 */
package com.fenrivel.android.avatalk.ui.goldcoin.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityDetailModelTierReward

/**
 * @Description: 充值成功弹框adapter
 */
class RechargeSuccessGridAdapter :
    BaseQuickAdapter<RewardsActivityDetailModelTierReward, BaseViewHolder>(R.layout.adapter_recharge_reward_dialog_item) {

    companion object {
        // 小方块高度
        val itemHeight = DisplayUtils.dp2px(120f)

        // 网格左右边距
        val gridMarginStart = DisplayUtils.dp2px(15f)

        // 网格item左右边距
        val gridItemStart = DisplayUtils.dp2px(6f)
    }

    /**
     * Nullable card tint; the default 0 is applied like any other colour int, and only null leaves
     * the card's current colour untouched.
     */
    var bgColor: Int? = 0

    override fun convert(holder: BaseViewHolder, item: RewardsActivityDetailModelTierReward) {
        val container = holder.getView<CardView>(R.id.container)
        val ivIcon = holder.getView<ImageView>(R.id.icon)
        val tvDays = holder.getView<TextView>(R.id.days)
        val tvGoldNum = holder.getView<TextView>(R.id.goldNum)
        GlideUtil.loadMiddleImage(
            holder.itemView.context, item.thumb, imageView = ivIcon
        )
        tvGoldNum.text = item.price
        // 设置有效期与否
        if (item.getDays().isNullOrEmpty()) {
            tvDays.visibility = View.GONE
        } else {
            if (item.hasDays()) {
                tvDays.text =
                    ResourcesUtils.getString(R.string.recharge_days_tips, item.getDays().toString())
                tvDays.visibility = View.VISIBLE
            } else {
                tvDays.text = ResourcesUtils.getString(R.string.rewards_period)
                tvDays.visibility = View.VISIBLE
            }
        }
        // 动态修改高度
        container.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            itemHeight
        )
        // 动态修改颜色
        if (bgColor != null) {
            container.setCardBackgroundColor(bgColor!!)
        }
    }
}
