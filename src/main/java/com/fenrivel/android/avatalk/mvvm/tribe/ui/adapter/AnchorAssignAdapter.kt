/*
 * Binds one row per anchor in a role-assignment list, showing name, ID, avatar and frame, and
 * highlighting either the super-admin or the admin option from the model's hallRole. Tapping an
 * option or clear writes the new role straight into the row's AnchorModel, asks the list to redraw
 * that row so the highlight follows the new value, and then hands the model to the optional click
 * listener given to the constructor.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.view.View
import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemAnchorAssignLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class AnchorAssignAdapter(
    items: ObservableArrayList<AnchorModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<AnchorModel>?
) : AvatalkBaseAdapter<AnchorModel, ItemAnchorAssignLayoutBinding>(items, itemClickListener) {
    override fun getLayoutResId(): Int {
        return R.layout.item_anchor_assign_layout
    }

    override fun onBindItem(
        binding: ItemAnchorAssignLayoutBinding?,
        bean: AnchorModel,
        position: Int,
        itemClickListener: OnItemClickListener<AnchorModel>?
    ) {
        if (binding != null) {
            binding.memberName.text = bean.nickname
            // The ID line is the localized id prefix directly followed by muid, with no separator
            // added between them.
            binding.memberID.text = ResourcesUtils.getString(R.string.id) + "${bean.muid}"
            binding.memberIcon.setHeadImage(bean.avatarUrl, bean.gender == 1)
            binding.memberIcon.setHeadFrame(bean.avatarFrame)
            // Only the exact strings super and admin count as a role; any other value, including
            // an empty string, falls to the else branch, where both options look unselected and
            // clear is hidden.
            when (bean.hallRole) {
                "super" -> {
                    binding.clear.visibility = View.VISIBLE
                    binding.superAdmin.setBackgroundResource(R.drawable.bg_anchor_select)
                    binding.superAdminSelectIcon.setImageResource(R.drawable.icon_anchor_select)
                    binding.admin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    binding.adminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                }
                "admin" -> {
                    binding.clear.visibility = View.VISIBLE
                    binding.superAdmin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    binding.superAdminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                    binding.admin.setBackgroundResource(R.drawable.bg_anchor_select)
                    binding.adminSelectIcon.setImageResource(R.drawable.icon_anchor_select)
                }
                else -> {
                    binding.clear.visibility = View.GONE
                    binding.superAdmin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    binding.superAdminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                    binding.admin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    binding.adminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                }
            }
            // The role is changed before notifyItemChanged so the rebind at this position reads
            // the new value, and the listener then receives the already-updated model. For
            // example, a row bound with admin and tapped on super redraws with superAdmin selected
            // and clear still shown.
            binding.superAdmin.clickWithTrigger {
                bean.hallRole = "super"
                notifyItemChanged(position)
                itemClickListener?.onItemClick(bean)
            }
            binding.admin.clickWithTrigger {
                bean.hallRole = "admin"
                notifyItemChanged(position)
                itemClickListener?.onItemClick(bean)
            }
            // An empty role lands in the else branch on rebind, so the clear button hides itself
            // once used.
            binding.clear.clickWithTrigger {
                bean.hallRole = ""
                notifyItemChanged(position)
                itemClickListener?.onItemClick(bean)
            }
        }
    }
}
