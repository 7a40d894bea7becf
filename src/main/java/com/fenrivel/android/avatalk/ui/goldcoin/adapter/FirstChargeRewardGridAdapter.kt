package com.fenrivel.android.avatalk.ui.goldcoin.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.recharge.model.RewardsActivityDetailModelTierReward
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils

/**
 * @Description: 首冲内容
 */
class FirstChargeRewardGridAdapter() : BaseQuickAdapter<RewardsActivityDetailModelTierReward, BaseViewHolder>(R.layout.adapter_first_recharge_reward_dialog_item) {

    companion object {
        // 小方块高度
        val itemHeight = DisplayUtils.dp2px(120f)

        // 网格左右边距
        val gridMarginStart = DisplayUtils.dp2px(15f)

        // 网格item左右边距
        val gridItemStart = DisplayUtils.dp2px(6f)
    }

    override fun convert(holder: BaseViewHolder, item: RewardsActivityDetailModelTierReward) {
        val container = holder.getView<CardView>(R.id.container)
        val ivIcon = holder.getView<ImageView>(R.id.icon)
        val tvDays = holder.getView<TextView>(R.id.days)
        val tvGoldNum = holder.getView<TextView>(R.id.goldNum)
        // Four columns with three 6dp gaps, 15dp margins on each side and 60dp extra reserved. On
        // a 360dp-wide window that leaves (360 - 108) / 4 = 63dp per icon. It is recomputed on
        // every bind.
        val itemWidth = (DisplayUtils.getWindowWidth() - (gridMarginStart * 2 + gridItemStart * 3 + DisplayUtils.dp2px(60f))) / 4
        ViewAdapterUtils.setSizeWithScale(ivIcon, itemWidth, whScale = 1f)
        GlideUtil.loadMiddleImage(
            holder.itemView.context, item.thumb, imageView = ivIcon
        )
        tvGoldNum.text = item.price
        // 设置有效期与否
        if (item.days.isNullOrEmpty()) {
            // Both branches set visibility explicitly because holders are recycled. A row shown
            // after a hidden one must get VISIBLE back.
            tvDays.visibility = View.GONE
        } else {
            // A non-empty days value that hasDays() rejects still shows a label, the generic
            // period text.
            if (item.hasDays()) {
                tvDays.text =
                    ResourcesUtils.getString(R.string.recharge_days_tips, item.days.toString())
                tvDays.visibility = View.VISIBLE
            } else {
                tvDays.text = ResourcesUtils.getString(R.string.rewards_period)
                tvDays.visibility = View.VISIBLE
            }
        }
    }
}
