package com.fenrivel.android.im.uikit.interfaces

import android.widget.LinearLayout
import android.widget.TextView
import com.fenrivel.android.im.uikit.base.ILayout
import com.fenrivel.android.im.uikit.component.NoticeLayout
import com.fenrivel.android.im.uikit.component.RemindLayout
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * inputLayout is nullable but the other layouts are not, so callers must handle a chat layout
 * without an input area.
 */
interface IChatLayout : ILayout {

    /**
     * Get the input layout view
     */
    val inputLayout: InputLayout?

    /**
     * Get the controller for the message layout
     */
    val messageLayout: MessageLayout
    /**
     * These views are non-null and read-only, so an implementation must supply them.
     */
    val noticeLayout: NoticeLayout
    val atInfoLayout: TextView
    val remindLayout: RemindLayout
    val sayHelloLayout:LinearLayout

    /**
     * Load more chat messages
     */
    fun loadMessages(type: Int)

    /**
     * Send message
     *
     * @param msg   The message object
     * @param retry Whether to retry
     */
    fun sendMessage(msg: MessageInfo?, retry: Boolean)

    /**
     * quit current chat page
     */
    fun exitChat()

    /**
     * 获取/设置当前聊天会话的信息
     */
    var chatInfo: ChatInfo?

    /**
     * 点击拨打电话按钮
     */
    fun phoneCall()
    /**
     * Declared with no parameters or result.
     */
    fun initDefault()
}
