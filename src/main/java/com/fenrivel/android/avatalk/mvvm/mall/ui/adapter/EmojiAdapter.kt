/*
 * Shows each emoji as a GIF loaded by file name into the cell's image view, hiding the cell's
 * progress indicator once loading finishes.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.mall.model.EmojiItemModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftLoadCallback
import com.fenrivel.android.avatalk.utils.GifUtils

class EmojiAdapter : BaseQuickAdapter<EmojiItemModel, BaseViewHolder>(
    R.layout.mall_item_emoji_view) {

    override fun convert(holder: BaseViewHolder, item: EmojiItemModel) {
        val emojiView = holder.getView<ImageView>(R.id.emoji)
        GifUtils.loadGifImage(context, item.file_name, emojiView, object : GiftLoadCallback {
            // Runs on both success and failure, so the progress indicator is hidden either way.
            override fun onComplete(isSuccess: Boolean) {
                holder.setGone(R.id.progress, true)
            }
        })
    }
}
