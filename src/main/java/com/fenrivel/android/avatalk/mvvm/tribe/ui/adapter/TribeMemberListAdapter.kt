/*
 * Binds TribeMemberInfoModel rows into item_tribe_member_layout. Each row shows a 1-based position
 * number, a role title, the avatar and frame, a hall live sign, an optional diamond count, user
 * tags and a colored nickname. Row taps go to the listener passed into onBindItem. Avatar taps go
 * to itemAvatarClickListener, a public property that can be replaced after construction. Each
 * visibility toggle sets both branches, so a recycled row does not keep the previous member's
 * title or diamonds.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.databinding.ItemTribeMemberLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class TribeMemberListAdapter(
    items: ObservableArrayList<TribeMemberInfoModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>?,
    itemAvatarClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>?,
) : AvatalkBaseAdapter<TribeMemberInfoModel, ItemTribeMemberLayoutBinding>(
    items,
    itemClickListener
) {

    /**
     * Starts null and is filled from the constructor argument in init. The click lambda reads this
     * property when tapped, so reassigning it also changes rows that are already bound.
     */
    var itemAvatarClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>? = null

    init {
        // The explicit this is required because the constructor parameter has the same name as the
        // property.
        this.itemAvatarClickListener = itemAvatarClickListener
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_tribe_member_layout
    }

    override fun onBindItem(
        binding: ItemTribeMemberLayoutBinding?,
        bean: TribeMemberInfoModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>?,
    ) {
        binding?.let {
            binding.data = bean
            // Shows a 1-based rank, so position 0 displays "1" and position 9 displays "10".
            binding.itemPosition?.text = (position + 1).toString()
            binding.root.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }
            binding.memberIcon.clickWithTrigger {
                itemAvatarClickListener?.onItemClick(bean)
            }
            // 2: manager, 3: captain
            when (bean.role) {
                // Roles 2 and 3 differ in both text and background drawable, and any other role
                // hides the title.
                2 -> {
                    binding.memberTitle?.visibility = View.VISIBLE
                    binding.memberTitle?.text = ResourcesUtils.getString(R.string.tribe_manager)
                    binding.memberTitle?.setBackgroundResource(R.drawable.bg_tribe_manager)
                }

                3 -> {
                    binding.memberTitle?.visibility = View.VISIBLE
                    binding.memberTitle?.text = ResourcesUtils.getString(R.string.tribe_captain)
                    binding.memberTitle?.setBackgroundResource(R.drawable.bg_tribe_captain)
                }

                else -> {
                    binding.memberTitle?.visibility = View.GONE
                }
            }

            binding.memberIcon.setHeadImage(bean.avatarUrl, bean.isMan())

            binding.memberIcon.setHeadFrame(bean.avatarFrame)

            binding.headHallLiveSign.hallId = bean.isInHid

            // A null or empty diamond hides both the count and the icon and clears the text, so a
            // previous member's value cannot reappear.
            if (!bean.diamond.isNullOrEmpty()) {
                binding.diamondCount.visibility = View.VISIBLE
                binding.diamondIcon.visibility = View.VISIBLE
                binding.diamondCount.text = bean.diamond
            } else {
                binding.diamondCount.visibility = View.GONE
                binding.diamondIcon.visibility = View.GONE
                binding.diamondCount.text = ""
            }

            // Builds a minimal BaseUserModel holding only noble info and three levels for the tag
            // view. activityLevel maps to active_level, wealthLevel to wealth_level and charmLevel
            // to charm_level. The remaining arguments are null, false and a fixed label string.
            binding.userTagsVIew.bindDataToViewLength3(
                BaseUserModel(
                    noble_info = bean.noble_info, mark = MarkInfo(
                        active_level = bean.activityLevel,
                        wealth_level = bean.wealthLevel,
                        charm_level = bean.charmLevel
                    )
                )
                , null, false, "工会成员列表"

            )

            // The nickname color comes from the bean and is applied to memberName.
            bean.setNickNameColor(binding.memberName)
        }
    }
}
