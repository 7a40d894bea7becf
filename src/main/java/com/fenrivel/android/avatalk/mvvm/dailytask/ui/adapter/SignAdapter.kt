/*
 * Renders SignTaskModel items for the 4-column dialog grid in item_sign. For position 6 it
 * enlarges the reward icon and drops its top margin, and the status chooses cover, tick and
 * background. Position 6 is also the index SignSpanSizeLookup widens to two spans, so the seventh
 * day is drawn as a wide cell with a 56dp icon. The root click reaches the listener only for
 * sign-in-capable beans.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.ItemSignBinding
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel

/**
每日签到
 */
class SignAdapter(
    items: ObservableArrayList<SignTaskModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<SignTaskModel>?
) : AvatalkBaseAdapter<SignTaskModel, ItemSignBinding>(items, itemClickListener) {

    override fun getLayoutResId() = R.layout.item_sign


    override fun onBindItem(
        binding: ItemSignBinding?,
        bean: SignTaskModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<SignTaskModel>?
    ) {
        binding?.run {
            data = bean
            // The same index as in SignSpanSizeLookup, so the larger icon lands in the two-span
            // cell; other positions leave rewardIcon's layout params untouched.
            if (position == 6) {
                // The params object is edited in place and not set back on the view; the cast
                // requires rewardIcon's parent to be a ConstraintLayout.
                val layoutParams = rewardIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams?.run {
                    width = DisplayUtils.dp2px(56f)
                    height = DisplayUtils.dp2px(56f)
                    topMargin = 0
                }
            }
            // GOT draws cover and tick over the normal background, UNCLAIMED switches to the
            // disabled background without them, and SIGNABLE shows the normal background without
            // them. An unlisted status changes none of these, so the recycled view keeps its
            // earlier state.
            when (bean.status) {
                "SIGNABLE" -> {
                    cover.visibility = View.INVISIBLE
                    iconfTick.visibility = View.INVISIBLE
                    viewContent.setBackgroundResource(R.drawable.bg_task_sign_item)
                }
                "UNCLAIMED" -> {
                    cover.visibility = View.INVISIBLE
                    iconfTick.visibility = View.INVISIBLE
                    viewContent.setBackgroundResource(R.drawable.bg_sign_task_disenable)
                }
                "GOT" -> {
                    cover.visibility = View.VISIBLE
                    iconfTick.visibility = View.VISIBLE
                    viewContent.setBackgroundResource(R.drawable.bg_task_sign_item)


                }
            }
            // Only beans that report is_can_signin() get a click handler from this bind; other
            // rows have any handler from an earlier bind cleared here.
            if (bean.is_can_signin) {
                // The lambda captures this bean, so the callback gets the row's model directly
                // rather than resolving it from the position.
                binding.root.setOnClickListener {
                    itemClickListener?.onItemClick(bean)
                }
            } else {
                binding.root.setOnClickListener(null)
            }


        }

    }
}
