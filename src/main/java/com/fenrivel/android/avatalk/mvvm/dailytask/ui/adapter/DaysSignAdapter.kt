/*
 * Renders SignTaskModel items for the 7-column day strip in adapter_days_reward. The status picks
 * viewContent's background and whether signTip shows, and the root is made clickable only for
 * sign-in-capable beans. The constructor takes the generic OnItemClickListener, which the binding
 * adapter's SignItemClickListener is passed to.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.databinding.AdapterDaysRewardBinding
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**

7日签到
 */
class DaysSignAdapter(
    items: ObservableArrayList<SignTaskModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<SignTaskModel>?
) : AvatalkBaseAdapter<SignTaskModel, AdapterDaysRewardBinding>(items, itemClickListener) {

    override fun getLayoutResId() = R.layout.adapter_days_reward

    override fun onBindItem(
        binding: AdapterDaysRewardBinding?,
        bean: SignTaskModel,
        position: Int,
        itemClickListener: OnItemClickListener<SignTaskModel>?
    ) {
        binding?.run {
            data = bean
            // SIGNABLE and UNCLAIMED use solid colors with signTip INVISIBLE, which keeps its
            // space in the layout; GOT uses a drawable and shows signTip. Any other status changes
            // neither, so a recycled view keeps the previous row's background and tip.
            when (bean.status) {
                "SIGNABLE" -> {
                    viewContent.setBackgroundColor(ResourcesUtils.getColor(R.color.task_item_bg))
                    signTip.visibility = View.INVISIBLE
                }
                "UNCLAIMED" -> {
                    viewContent.setBackgroundColor(ResourcesUtils.getColor(R.color.color_normal_text2))
                    signTip.visibility = View.INVISIBLE
                }
                "GOT" -> {
                    viewContent.setBackgroundResource(R.drawable.bg_signable_icon)
                    signTip.visibility = View.VISIBLE
                }
            }
            // Only beans that report is_can_signin() get a click handler; other rows have any
            // handler from an earlier bind cleared here.
            if (bean.is_can_signin) {
                // The lambda captures this bean, so the callback receives the row's model without
                // looking it up by position.
                binding.root.setOnClickListener {
                    itemClickListener?.onItemClick(bean)
                }
            } else {
                binding.root.setOnClickListener(null)
            }


        }

    }
}
