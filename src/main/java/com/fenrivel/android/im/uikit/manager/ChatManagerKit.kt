package com.fenrivel.android.im.uikit.manager

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.base.ChatProvider
import com.fenrivel.android.im.uikit.base.IBaseInfo
import com.fenrivel.android.im.uikit.base.IMKitCallBack
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.OfflineMessageBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The open chat (one-to-one in C2CChatManagerKit, group in GroupChatManagerKit): its messages in a
 * ChatProvider, loading pages of history, sending, deleting, revoking and forwarding, and the
 * messages, revokes and read receipts the SDK reports for it while it is open.
 */
abstract class ChatManagerKit {

    var currentChatInfo: ChatInfo? = null
    protected var mCurrentProvider: ChatProvider? = null
    /** The open chat's callback: told the chat's messages on opening and whenever they change. */
    private var chatCallBack: IMKitCallBack? = null

    /** True for the group chat kit. */
    protected abstract fun isGroup(): Boolean

    private val msgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg != null && belongsToCurrentChat(msg)) {
                val info = MessageInfoUtil.TIMMessage2MessageInfo(msg) ?: return
                mCurrentProvider?.addMessageInfo(info)
                changed()
            }
        }

        override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
            if (isGroup()) return
            val chatId = currentChatInfo?.id ?: return
            val receipt = receiptList?.lastOrNull { it.userID == chatId }
            if (receipt != null) {
                val read = mCurrentProvider?.dataSource?.firstOrNull { it.id == receipt.msgID }
                mCurrentProvider?.updateReadMessage(read?.msgTime ?: Long.MAX_VALUE)
                changed()
            }
        }

        override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
            if (mCurrentProvider?.updateMessageRevoked(msgID) == true) changed()
        }
    }

    init {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
    }

    /**
     * Opens a chat: a fresh provider, then the newest page of its messages, handed to callBack
     * with the chat it belongs to, and again each time a message is received, sent, updated,
     * deleted or revoked while the chat is open.
     */
    fun setCurrentChatInfo(info: ChatInfo?, callBack: IMKitCallBack? = null) {
        currentChatInfo = info
        mCurrentProvider = ChatProvider()
        chatCallBack = callBack
        if (info == null || callBack == null) return
        loadChatMessages(2, null, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                callBack.onSuccess(ArrayList((data as? ChatProvider)?.dataSource ?: emptyList<MessageInfo>()), info)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                callBack.onError(module, errCode, errMsg)
            }
        })
    }

    /**
     * Loads a page of the open chat. type 0: older than lastMessage (or the newest page when it
     * is null), added in front; 1: newer than lastMessage, added at the end; any other: the newest
     * page, replacing what was loaded. callBack gets the provider.
     */
    open fun loadChatMessages(type: Int, lastMessage: V2TIMMessage?, callBack: IUIKitCallBack?) {
        val chatInfo = currentChatInfo
        val chatId = chatInfo?.id
        if (chatId.isNullOrEmpty()) {
            callBack?.onError(TAG, -1, "no chat is open")
            return
        }
        if (mCurrentProvider == null) mCurrentProvider = ChatProvider()
        val provider = mCurrentProvider!!
        val anchor = if (type == 0 || type == 1) lastMessage else null
        val callback = object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>?) {
                if (currentChatInfo !== chatInfo) return
                // The SDK gives older messages newest first, newer ones (type 1) oldest first.
                var messages = MessageInfoUtil.TIMMessages2MessageInfos(if (type == 1) list else list?.reversed(), isGroup())
                when (type) {
                    0 -> provider.addMessageList(messages, true)
                    1 -> {
                        val after = lastMessage?.timestamp ?: 0
                        messages = messages.filter { it.msgTime >= after && it.id != lastMessage?.msgID }
                        provider.addMessageList(messages, false)
                    }
                    else -> {
                        provider.dataSource.clear()
                        provider.addMessageList(messages, false)
                    }
                }
                callBack?.onSuccess(provider)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e(TAG, "loadChatMessages error:$code $desc")
                callBack?.onError(TAG, code, desc)
            }
        }
        if (type == 1) {
            V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply {
                getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                if (isGroup()) groupID = chatId else userID = chatId
                count = PAGE_SIZE
                lastMsg = anchor
            }, callback)
        } else if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatId, PAGE_SIZE, anchor, callback)
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatId, PAGE_SIZE, anchor, callback)
        }
    }

    /**
     * Sends a message to the open chat and shows it at once as sending. With retry the failed
     * message is sent again as a new one. A local message is only shown, not sent.
     */
    open fun sendMessage(message: MessageInfo?, retry: Boolean, isLocalMsg: Boolean, callBack: IUIKitCallBack?) {
        val chatInfo = currentChatInfo
        if (message == null || chatInfo?.id.isNullOrEmpty()) {
            callBack?.onError(TAG, -1, "no message or no chat")
            return
        }
        val provider = mCurrentProvider ?: ChatProvider().also { mCurrentProvider = it }
        message.isSelf = true
        message.isGroup = isGroup()
        message.fromUser = V2TIMManager.getInstance().loginUser
        if (message.msgTime == 0L) message.msgTime = System.currentTimeMillis() / 1000
        if (isLocalMsg) {
            message.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
            provider.addMessageInfo(message)
            changed(provider)
            callBack?.onSuccess(message)
            return
        }
        if (retry) {
            provider.deleteMessageList(listOf(message))
            MessageInfoUtil.copyForResend(message)
        }
        message.status = MessageInfo.MSG_STATUS_SENDING
        provider.addMessageInfo(message)
        changed(provider)
        send(message, chatInfo!!.id, isGroup(), false, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                message.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
                if (currentChatInfo === chatInfo) provider.updateMessageList(listOf(message))
                changed(provider)
                callBack?.onSuccess(message)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                message.status = MessageInfo.MSG_STATUS_SEND_FAIL
                if (currentChatInfo === chatInfo) provider.updateMessageList(listOf(message))
                changed(provider)
                callBack?.onError(module, errCode, errMsg)
            }
        })
    }

    /**
     * Sends a message to receiver (a user, or a group when isGroup) without opening that chat.
     */
    fun sendMessage(
        info: IBaseInfo?, pushInfo: OfflineMessageBean?, receiver: String?, isGroup: Boolean,
        onlineUserOnly: Boolean, callBack: IUIKitCallBack?
    ) {
        val message = info as? MessageInfo
        if (message == null || receiver.isNullOrEmpty()) {
            callBack?.onError(TAG, -1, "no message or no receiver")
            return
        }
        message.isSelf = true
        message.isGroup = isGroup
        send(message, receiver, isGroup, onlineUserOnly, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                message.status = MessageInfo.MSG_STATUS_SEND_SUCCESS
                if (currentChatInfo?.id == receiver && mCurrentProvider?.addMessageInfo(message) == true) changed()
                callBack?.onSuccess(message)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                message.status = MessageInfo.MSG_STATUS_SEND_FAIL
                callBack?.onError(module, errCode, errMsg)
            }
        })
    }

    private fun send(message: MessageInfo, receiver: String?, group: Boolean, onlineUserOnly: Boolean, callBack: IUIKitCallBack) {
        val timMessage = message.timMessage
        if (timMessage == null) {
            callBack.onError(TAG, -1, "message has no content")
            return
        }
        V2TIMManager.getMessageManager().sendMessage(
            timMessage, if (group) null else receiver, if (group) receiver else null,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL, onlineUserOnly, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                }

                override fun onSuccess(sent: V2TIMMessage?) {
                    message.id = timMessage.msgID
                    message.msgTime = timMessage.timestamp
                    callBack.onSuccess(message)
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e(TAG, "sendMessage error:$code $desc")
                    callBack.onError(TAG, code, desc)
                }
            })
    }

    /** Deletes the message from this device and from the list. */
    fun deleteMessage(position: Int, messageInfo: MessageInfo?) {
        if (messageInfo == null) return
        deleteMessageInfos(listOf(messageInfo))
    }

    fun deleteMessageInfos(messageInfos: List<MessageInfo?>?) {
        val infos = messageInfos?.filterNotNull().orEmpty()
        if (infos.isEmpty()) return
        if (mCurrentProvider?.deleteMessageList(infos) == true) changed()
        val timMessages = infos.mapNotNull { it.timMessage }
        if (timMessages.isEmpty()) return
        V2TIMManager.getMessageManager().deleteMessages(timMessages, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e(TAG, "deleteMessages error:$code $desc")
            }
        })
    }

    /** Revokes one's own message; it stays in the list as revoked. */
    fun revokeMessage(position: Int, messageInfo: MessageInfo?) {
        val timMessage = messageInfo?.timMessage ?: return
        V2TIMManager.getMessageManager().revokeMessage(timMessage, object : V2TIMCallback {
            override fun onSuccess() {
                if (mCurrentProvider?.updateMessageRevoked(messageInfo.id) == true) changed()
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e(TAG, "revokeMessage error:$code $desc")
            }
        })
    }

    /**
     * Forwards each message as a new one to id (a group when isGroup). selfConversation: id is
     * the open chat, so the copies are shown there too. callBack gets the last sent message.
     */
    fun forwardMessageOneByOne(
        msgInfos: List<MessageInfo>?, isGroup: Boolean, id: String?, title: String?,
        selfConversation: Boolean, onlineUserOnly: Boolean, callBack: IUIKitCallBack?
    ) {
        val copies = msgInfos.orEmpty().mapNotNull { MessageInfoUtil.buildForwardMessage(it) }
        if (copies.isEmpty() || id.isNullOrEmpty()) {
            callBack?.onError(TAG, -1, "nothing to forward")
            return
        }
        forwardNext(copies, 0, isGroup, id, onlineUserOnly, callBack)
    }

    private fun forwardNext(copies: List<MessageInfo>, index: Int, isGroup: Boolean, id: String, onlineUserOnly: Boolean, callBack: IUIKitCallBack?) {
        sendMessage(copies[index], null, id, isGroup, onlineUserOnly, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                if (index + 1 < copies.size) forwardNext(copies, index + 1, isGroup, id, onlineUserOnly, callBack)
                else callBack?.onSuccess(data)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                callBack?.onError(module, errCode, errMsg)
            }
        })
    }

    /** Forwards the messages as one merged message titled title. */
    fun forwardMessageMerge(
        msgInfos: List<MessageInfo>?, isGroup: Boolean, id: String?, title: String?,
        selfConversation: Boolean, onlineUserOnly: Boolean, callBack: IUIKitCallBack?
    ) {
        val merged = MessageInfoUtil.buildMergeMessage(msgInfos.orEmpty(), title)
        if (merged == null || id.isNullOrEmpty()) {
            callBack?.onError(TAG, -1, "nothing to forward")
            return
        }
        sendMessage(merged, null, id, isGroup, onlineUserOnly, callBack)
    }

    /** Closes the open chat. */
    open fun destroyChat() {
        currentChatInfo = null
        mCurrentProvider = null
        chatCallBack = null
    }

    /** Hands the open chat's callback a copy of its messages once its provider has changed. */
    private fun changed(provider: ChatProvider? = mCurrentProvider) {
        val info = currentChatInfo ?: return
        if (provider != null && provider === mCurrentProvider) chatCallBack?.onSuccess(ArrayList(provider.dataSource), info)
    }

    /** The SDK message belongs to the open chat. */
    protected fun belongsToCurrentChat(msg: V2TIMMessage): Boolean {
        val id = currentChatInfo?.id ?: return false
        return if (isGroup()) msg.groupID == id else msg.groupID.isNullOrEmpty() && msg.userID == id
    }

    companion object {
        private const val TAG = "ChatManagerKit"
        const val PAGE_SIZE = 20

        /** Marks every message of the chat read. */
        @JvmStatic
        fun markMessageAsRead(chatInfo: ChatInfo?) {
            val id = chatInfo?.id ?: return
            val conversationId = (if (chatInfo.isGroupChat || chatInfo is com.fenrivel.android.im.uikit.model.GroupInfo) "group_" else "c2c_") + id
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e(TAG, "markMessageAsRead error:$code $desc")
                }
            })
        }
    }
}
