package com.fenrivel.android.im.uikit.modules.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrivel.android.im.uikit.base.ChatProvider
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.NoticeLayout
import com.fenrivel.android.im.uikit.component.RemindLayout
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.config.MessageListAdapterType
import com.fenrivel.android.im.uikit.databinding.WecoAvatalkChatLayoutBinding
import com.fenrivel.android.im.uikit.interfaces.IChatLayout
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.manager.C2CChatManagerKit
import com.fenrivel.android.im.uikit.manager.ChatManagerKit
import com.fenrivel.android.im.uikit.manager.GroupChatManagerKit
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * A whole chat: title bar, notices, the message list and the input bar, driven by the one-to-one
 * or group chat kit depending on chatInfo.
 */
class ChatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IChatLayout {

    private val binding = WecoAvatalkChatLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = MessageListAdapter(MessageListAdapterType.MESSAGE_LAYOUT)

    override val inputLayout: InputLayout?
        get() = binding.chatInputLayout
    override val messageLayout: MessageLayout
        get() = binding.chatMessageLayout
    override val noticeLayout: NoticeLayout
        get() = binding.chatNoticeLayout
    override val atInfoLayout: TextView = TextView(context)
    override val remindLayout: RemindLayout
        get() = binding.chatRemindLayout
    override val sayHelloLayout: LinearLayout
        get() = binding.sayHelloView

    override var chatInfo: ChatInfo? = null
        set(value) {
            field = value
            if (value == null) return
            binding.chatTitleBar.setTitle(value.chatName)
            manager().setCurrentChatInfo(value)
            loadMessages(2)
        }

    private fun manager(): ChatManagerKit =
        if (chatInfo is GroupInfo || chatInfo?.isGroupChat == true) GroupChatManagerKit.getInstance() else C2CChatManagerKit.getInstance()

    override fun initDefault() {
        orientation = VERTICAL
        binding.chatMessageLayout.adapter = adapter
        binding.chatMessageLayout.setLoadMoreMessageHandler(object : MessageLayout.OnLoadMoreHandler {
            override fun loadMore(type: Int) {
                loadMessages(type)
            }
        })
        binding.chatInputLayout.mChatLayout = this
        binding.chatInputLayout.messageHandler = object : MessageHandler {
            override fun sendMessage(msg: MessageInfo) {
                this@ChatLayout.sendMessage(msg, false)
            }
        }
        binding.chatNoticeLayout.visibility = View.GONE
        binding.chatGroupApplyLayout.visibility = View.GONE
    }

    /** type 0: older messages, 1: newer ones, other: the newest page. */
    override fun loadMessages(type: Int) {
        val data = adapter.dataSource
        val anchor = when (type) {
            0 -> data?.firstOrNull()?.timMessage
            1 -> data?.lastOrNull()?.timMessage
            else -> null
        }
        manager().loadChatMessages(type, anchor, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                if (data is ChatProvider && adapter.dataSource !== data.dataSource) adapter.setDataSource(data)
                else adapter.notifyDataSourceChanged(MessageLayout.DATA_CHANGE_TYPE_REFRESH, 0, type != 0)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                adapter.notifyDataSourceChanged(MessageLayout.DATA_CHANGE_TYPE_LOAD, 0)
            }
        })
    }

    override fun sendMessage(msg: MessageInfo?, retry: Boolean) {
        manager().sendMessage(msg, retry, false, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                binding.chatMessageLayout.scrollToEnd()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    override fun exitChat() {
        manager().destroyChat()
        binding.chatMessageLayout.clearAllListener()
    }

    /** Calls are started by the screen's own phone-call listener of the input layout. */
    override fun phoneCall() {
    }
}
