/*
 * Binds each NFTItem into a grid cell: the cell is sized square from the window width by
 * setAvatarListWidth and setAvatarListHeight, the item becomes the binding model, and taps on the
 * avatar, the risk mask or its icon all report the position and the item to onItemClick.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui.adapter

import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NFTItem
import com.fenrivel.android.avatalk.databinding.AdapterAvatarListItemBinding

/**
 * 描述   : avatar列表资源
 */
class AvatarListAdapter(
    list: ObservableArrayList<NFTItem>
) : AvatalkBaseAdapter<NFTItem, AdapterAvatarListItemBinding>(list, null) {

    /**
     * Set by the bindAvatarList binding adapter; while it is null, taps on a cell do nothing.
     */
    var onItemClick:((Int,NFTItem)->Unit)? = null


    override fun getLayoutResId(): Int = R.layout.adapter_avatar_list_item

    override fun onBindItem(
        binding: AdapterAvatarListItemBinding?,
        bean: NFTItem,
        position: Int,
        itemClickListener: OnItemClickListener<NFTItem>?
    ) {

        // Sizing runs on every bind, so a recycled view gets its size set again from the window
        // width.
        setAvatarListWidth(binding?.avatarLayout)
        setAvatarListHeight(binding?.avatarLayout)

        binding?.model = bean
        // All three views call the same callback with the position captured when the item was
        // bound.
        binding?.avatarLayout?.clickWithTrigger {
            onItemClick?.invoke(position,bean)
        }

        binding?.riskMask?.clickWithTrigger {
            onItemClick?.invoke(position,bean)
        }

        binding?.riskMaskIcon?.clickWithTrigger {
            onItemClick?.invoke(position,bean)
        }

    }
}
