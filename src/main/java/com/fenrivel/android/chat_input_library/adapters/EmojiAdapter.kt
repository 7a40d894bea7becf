package com.fenrivel.android.chat_input_library.adapters

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.chat_input_library.R
import com.fenrivel.android.model_library.model.im.EmojiGroupConfig

class EmojiAdapter : BaseQuickAdapter<EmojiGroupConfig.EmojiGroup.Emoji,BaseViewHolder>(R.layout.item_view_text_emoji) {
    override fun convert(holder: BaseViewHolder, item: EmojiGroupConfig.EmojiGroup.Emoji) {
        val icon = item.icon
        // A null icon clears the image view, so a recycled holder does not keep showing the
        // previous emoji's bitmap.
        icon?.let {
            holder.getView<AppCompatImageView>(R.id.emojiIcon).setImageBitmap(it)
        } ?: holder.getView<AppCompatImageView>(R.id.emojiIcon).setImageDrawable(null)
    }
}
