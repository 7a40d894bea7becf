package com.fenrivel.android.im.uikit.component.conversation.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.util.DateTimeUtil
import java.util.Date

/**
 * A row of a conversation the app adds itself (type 2): icon, title, text and time.
 */
class ConversationCustomHolder(itemView: View) : ConversationBaseHolder(itemView) {
    private val iconView: ImageView? = itemView.findViewById(R.id.conversation_icon)
    private val titleText: TextView? = itemView.findViewById(R.id.conversation_title)
    private val messageText: TextView? = itemView.findViewById(R.id.conversation_last_msg)
    private val timelineText: TextView? = itemView.findViewById(R.id.conversation_time)

    override fun layoutViews(conversationInfo: ConversationInfo?, position: Int) {
        val info = conversationInfo ?: return
        titleText?.text = info.title
        messageText?.text = info.lastMessage?.extra?.toString() ?: ""
        timelineText?.text = if (info.lastMessageTime > 0) DateTimeUtil.getTimeFormatText(Date(info.lastMessageTime * 1000)) else ""
        val url = info.iconUrlList.firstOrNull()
        val icon = iconView ?: return
        if (url != null) runCatching { Glide.with(icon).load(url).into(icon) } else { runCatching { Glide.with(icon).clear(icon) }; icon.setImageDrawable(null) }
    }
}
