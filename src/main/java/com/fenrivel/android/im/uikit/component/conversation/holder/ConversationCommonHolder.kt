package com.fenrivel.android.im.uikit.component.conversation.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.conversation.ConversationIconView
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.manager.ImChatRoomManager
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.util.DateTimeUtil
import java.util.Date

/**
 * A conversation row: avatar, title, last message (or draft), time, unread count, "@ me" and
 * the do-not-disturb mark.
 */
open class ConversationCommonHolder(itemView: View) : ConversationBaseHolder(itemView) {
    var conversationIconView: ConversationIconView? = itemView.findViewById(R.id.conversation_icon)
    val titleText: TextView = itemView.findViewById(R.id.conversation_title)
    var messageText: TextView? = itemView.findViewById(R.id.conversation_last_msg)
    var timelineText: TextView? = itemView.findViewById(R.id.conversation_time)
    var unreadText: View? = itemView.findViewById(R.id.conversation_unread)
    var atInfoText: TextView? = itemView.findViewById(R.id.conversation_at_msg)
    var disturbView: View? = itemView.findViewById(R.id.not_disturb)

    override fun layoutViews(conversationInfo: ConversationInfo?, position: Int) {
        val info = conversationInfo ?: return
        titleText.text = info.title
        conversationIconView?.setConversation(info)
        val draft = info.draft?.draftText
        val last = info.lastMessage
        val lastText = when {
            !TextUtils.isEmpty(draft) -> draft
            last != null -> ImChatRoomManager.INSTANCE.getExters(last)
            else -> ""
        }
        messageText?.let { FaceManager.getInstance().handlerEmojiTextForConversation(it, lastText, false) }
        val time = maxOf(info.lastMessageTime, info.draft?.draftTime ?: 0)
        timelineText?.text = if (time > 0) DateTimeUtil.getTimeFormatText(Date(time * 1000)) else ""
        val unread = info.unRead
        unreadText?.visibility = if (unread > 0 && mAdapter?.hasItemUnreadDot() != false) View.VISIBLE else View.GONE
        (unreadText as? TextView)?.text = if (unread > 99) "99+" else unread.toString()
        atInfoText?.visibility = if (info.atInfoText.isNullOrEmpty()) View.GONE else View.VISIBLE
        atInfoText?.text = info.atInfoText
        disturbView?.visibility = if (info.isShowDisturbIcon) View.VISIBLE else View.GONE
    }
}
