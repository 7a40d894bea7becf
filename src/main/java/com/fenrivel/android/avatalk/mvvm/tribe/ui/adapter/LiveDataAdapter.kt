/*
 * Binds LiveDataModel rows into item_anchor_live_data_layout. The whole bean is handed to the
 * layout's data variable, and the avatar and frame are set on memberIcon. A role badge appears
 * only for the two role codes handled below. onBindItem attaches no click listener of its own.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.databinding.ItemAnchorLiveDataLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.LiveDataModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class LiveDataAdapter(
    items: ObservableArrayList<LiveDataModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<LiveDataModel>?,
) : AvatalkBaseAdapter<LiveDataModel, ItemAnchorLiveDataLayoutBinding>(
    items,
    itemClickListener
) {

    override fun getLayoutResId(): Int {
        return R.layout.item_anchor_live_data_layout
    }

    override fun onBindItem(
        binding: ItemAnchorLiveDataLayoutBinding?,
        bean: LiveDataModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<LiveDataModel>?,
    ) {
        binding?.let {
            binding.data = bean
            // The gender comparison produces the Boolean argument, and only a gender code of
            // exactly 1 passes true.
            binding.memberIcon.setHeadImage(bean.avatarUrl, bean.gender == 1)
            binding.memberIcon.setHeadFrame(bean.avatarFrame)
            // 2: manager, 3: captain
            when (bean.role) {
                2 -> {
                    binding.memberRole.text = ResourcesUtils.getString(R.string.tribe_manager)
                    binding.memberRole.visibility = View.VISIBLE
                }

                3 -> {
                    binding.memberRole.text = ResourcesUtils.getString(R.string.tribe_captain)
                    binding.memberRole.visibility = View.VISIBLE
                }

                else -> {
                    // Any other role hides the badge, which also clears a badge left visible when
                    // a recycled row previously held a manager or captain.
                    binding.memberRole.visibility = View.GONE
                }
            }
        }
    }
}
