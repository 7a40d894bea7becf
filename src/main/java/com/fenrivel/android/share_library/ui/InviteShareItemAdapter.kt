/*
 * Binds share-channel entries, showing each channel's name and icon and reporting taps on the icon
 * through the onItemClick callback.
 */
package com.fenrivel.android.share_library.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.game_common.R
import com.fenrivel.android.game_common.databinding.ItemInviteShareDialogBinding
import com.fenrivel.android.share_library.model.ShareItemModel

class InviteShareItemAdapter : BaseQuickAdapter<ShareItemModel, BaseViewHolder>(R.layout.item_invite_share_dialog){
    /**
     * Set by the owner; while it is null, taps on the icon do nothing.
     */
    var onItemClick: ((data: ShareItemModel) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ShareItemModel) {
        ItemInviteShareDialogBinding.bind(holder.itemView).apply {
            shareChannelName.text = item.text
            shareChannelIcon.setImageResource(item.image)
            val layoutParams = shareChannelIcon.layoutParams
            layoutParams?.let {
                val margin = DisplayUtils.dp2px(16f)
                val margin2 = DisplayUtils.dp2px(12f)
                // Sizes the icon so five fit across the window after two 16dp outer margins and
                // four 12dp gaps; e.g. a 1080 window with those margins at 48 and 36 gives
                // (1080-240)/5 = 168.
                it.width = (DisplayUtils.getWindowWidth()-(margin*2+margin2*4))/5
                // The height copies the width, so the icon is square.
                it.height = it.width
                shareChannelIcon.layoutParams = it
            }
            shareChannelIcon.clickWithTrigger {
                onItemClick?.invoke(item)
            }
        }
    }
}
