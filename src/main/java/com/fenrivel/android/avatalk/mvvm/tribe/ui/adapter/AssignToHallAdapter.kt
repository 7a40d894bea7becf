/*
 * Binds each hall model to a row showing its cover, name, ID, anchor count and which of two role
 * options is selected, chosen from the model's hallRole string. The super-admin, admin and clear
 * controls each write "super", "admin" or "" into the bound model and then pass that same object
 * to the click listener, so the listener receives the updated role. The row is not redrawn here,
 * so the selection visuals change only when the item is bound again.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ItemAssignHallLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class AssignToHallAdapter(
    items: ObservableArrayList<TribeHallModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeHallModel>?
) :
    AvatalkBaseAdapter<TribeHallModel, ItemAssignHallLayoutBinding>(items, itemClickListener
) {
    override fun getLayoutResId(): Int =
            R.layout.item_assign_hall_layout

    override fun onBindItem(
        binding: ItemAssignHallLayoutBinding?,
        bean: TribeHallModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeHallModel>?
    ) {
        binding?.run {
            // An empty cover falls back to a placeholder drawable instead of a Glide load; setting
            // it explicitly also replaces any image left over from a recycled row.
            if (bean.cover.isNotEmpty()) {
                GlideUtil.loadSmallImage(root.context, bean.cover, imageView = hallIcon)
            } else {
                hallIcon.setImageResource(R.drawable.image_holder)
            }
            hallName.text = bean.hName
            // The localized prefix is joined directly to bean.no with no separator.
            hallID.text =
                ResourcesUtils.getString(R.string.id) + bean.no
            // For example, nowAnchor 3 and maxAnchor 10 give the tribe_anchor text followed by
            // ":3/10".
            anchorCount.text = ResourcesUtils.getString(R.string.tribe_anchor) + ":" + bean.nowAnchor + "/" + bean.maxAnchor
            //super/admin/无权限
            when (bean.hallRole){
                "super" -> {
                    clear.visibility = View.VISIBLE
                    superAdmin.setBackgroundResource(R.drawable.bg_anchor_select)
                    superAdminSelectIcon.setImageResource(R.drawable.icon_anchor_select)
                    admin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    adminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                }
                "admin" -> {
                    clear.visibility = View.VISIBLE
                    superAdmin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    superAdminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                    admin.setBackgroundResource(R.drawable.bg_anchor_select)
                    adminSelectIcon.setImageResource(R.drawable.icon_anchor_select)
                }
                else -> {
                    // Any other value, including the "" written by the clear control, hides clear
                    // and shows both options unselected.
                    clear.visibility = View.GONE
                    superAdmin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    superAdminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                    admin.setBackgroundResource(R.drawable.bg_anchor_unselect)
                    adminSelectIcon.setImageResource(R.drawable.icon_anchor_unselect)
                }
            }
            // Handlers are set again on every bind and capture this bean, so a recycled row
            // mutates and reports only the model it currently shows.
            superAdmin?.clickWithTrigger {
                bean.hallRole = "super"
                itemClickListener?.onItemClick(bean)
            }
            admin?.clickWithTrigger {
                bean.hallRole = "admin"
                itemClickListener?.onItemClick(bean)
            }
            clear?.clickWithTrigger {
                // The empty string falls into the else branch on the next bind.
                bean.hallRole = ""
                itemClickListener?.onItemClick(bean)
            }
        }
    }
}
