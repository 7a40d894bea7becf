/*
 * Binds rows of a manager list of anchors, showing avatar, frame and nickname plus, when the
 * anchor holds a hall role, the hall name with a role badge. An anchor whose hallRole is null or
 * empty gets a placeholder room name and an unassigned-style button. Each row has two click
 * targets: the assign button goes to a second listener kept in this adapter, while a tap on the
 * whole row goes to the listener handled by the base adapter.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.view.View
import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemAnchorManagerLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.AnchorModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

class AnchorManagerAdapter(
    items: ObservableArrayList<AnchorModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<AnchorModel>?,
    assignClickListener: AvatalkBaseAdapter.OnItemClickListener<AnchorModel>?
) : AvatalkBaseAdapter<AnchorModel, ItemAnchorManagerLayoutBinding>(items, itemClickListener) {

    /**
     * Kept here because the base adapter constructor only takes the row listener; filled once in
     * init and read by every assign click.
     */
    private var mAssignClickListener: OnItemClickListener<AnchorModel>? = null

    init {
        mAssignClickListener = assignClickListener
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_anchor_manager_layout
    }

    override fun onBindItem(
        binding: ItemAnchorManagerLayoutBinding?,
        bean: AnchorModel,
        position: Int,
        itemClickListener: OnItemClickListener<AnchorModel>?
    ) {
        if (binding != null) {
            binding.memberIcon.setHeadImage(bean.avatarUrl, bean.gender == 1)
            binding.memberIcon.setHeadFrame(bean.avatarFrame)
            binding.memberName.text = bean.nickname
            // Null and empty are treated alike as having no role, so both show four dashes and
            // hide the role icon and text.
            if (bean.hallRole == null || bean.hallRole?.length == 0) {
                binding.roomName.text = "----"
                binding.roleIcon.visibility = View.GONE
                binding.roleText.visibility = View.GONE
                binding.assign.text = ResourcesUtils.getString(R.string.tribe_anchor_unassign)
                binding.assign.textColor = ResourcesUtils.getColor(R.color.white)
                binding.assign.backgroundResource = R.drawable.bg_tribe_accept
            } else {
                binding.roomName.text = bean.hallName
                binding.roleIcon.visibility = View.VISIBLE
                binding.roleText.visibility = View.VISIBLE
                // Only super and admin choose an icon and label; another non-empty role makes both
                // views visible but leaves their image and text as they were before this bind.
                if (bean.hallRole == "super") {
                    binding.roleIcon.imageResource = R.drawable.icon_anchor_super_admin
                    binding.roleText.text = ResourcesUtils.getString(R.string.anchor_super_administrator)
                } else if (bean.hallRole == "admin") {
                    binding.roleIcon.imageResource = R.drawable.icon_anchor_admin
                    binding.roleText.text = ResourcesUtils.getString(R.string.anchor_administrator)
                }
                binding.assign.text = ResourcesUtils.getString(R.string.tribe_assign)
                binding.assign.textColor = ResourcesUtils.getColor(R.color.tribe_6F481F)
                binding.assign.backgroundResource = R.drawable.bg_anchor_assign
            }
            // The assign tap passes the bean to mAssignClickListener, which may be null, in which
            // case the tap does nothing.
            binding.assign.clickWithTrigger {
                mAssignClickListener?.onItemClick(bean)
            }
            binding.root.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }
        }
    }
}
