/*
 * Uses the same row layout and click path as the vertical share-item adapter, but forces the icon
 * container to a 50 dp square on every bind before wiring the tap to onItemClick. The base-class
 * listener is null here too.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.adapter

import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.ItemShareDialogBinding
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel

class ShareItemAdapterHorizontal(list: ObservableArrayList<ShareItemModel>) :
    AvatalkBaseAdapter<ShareItemModel, ItemShareDialogBinding>(list, null) {

    var onItemClick: ((Int, ShareItemModel) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.item_share_dialog

    override fun onBindItem(
        binding: ItemShareDialogBinding?,
        bean: ShareItemModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<ShareItemModel>?
    ) {
        binding?.model = bean
        val iconContainer = binding?.iconContainer
            iconContainer?.layoutParams?.apply {
                width = DisplayUtils.dp2px(50F)
                // The height copies the width, which is already in pixels, so the box stays
                // square.
                height = width
                // Reassigning layoutParams makes the view pick up the new size; changing the
                // object's fields alone does not request a new layout.
                binding?.iconContainer?.layoutParams = this
            }
        iconContainer?.clickWithTrigger {
            // As in the vertical adapter, 0 is passed instead of the position.
            onItemClick?.invoke(0, bean)
        }
    }
}
