package com.fenrivel.android.im.uikit.manager

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.im.uikit.base.ConversationProvider
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.interfaces.ILoadConversationCallback
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.util.ChatUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The conversation list of the logged-in user: loads it page by page from the IM SDK, keeps it up
 * to date from the SDK's conversation events, and tells the unread watchers and the main screen's
 * Message tab (WecoEventViewModel.totalUnreadCount) the total unread count. Pinned
 * ("top") conversations are kept per user in the "conversation" preferences.
 */
class ConversationManagerKit private constructor() {

    /** Told the total number of unread messages whenever it changes. */
    interface MessageUnreadWatcher {
        fun updateUnread(count: Int)
    }

    private val provider = ConversationProvider()
    private val unreadWatchers = CopyOnWriteArrayList<MessageUnreadWatcher>()
    private var unreadTotal = 0
    private var listening = false

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: List<V2TIMConversation>?) {
            onRefreshConversation(conversationList)
        }

        override fun onConversationChanged(conversationList: List<V2TIMConversation>?) {
            onRefreshConversation(conversationList)
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            updateUnreadTotal(totalUnreadCount.toInt())
        }
    }

    /** Starts following the SDK's conversation events (IMUIKit.init calls it). */
    fun init() {
        if (listening) return
        listening = true
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    /**
     * Loads the page of conversations that starts at nextSeq (0: from the newest). The provider
     * then holds every conversation loaded so far.
     */
    fun loadConversation(nextSeq: Long, callBack: ILoadConversationCallback?) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    val infos = result.conversationList.mapNotNull { TIMConversation2ConversationInfo(it) }
                    if (nextSeq == 0L) provider.setDataSource(infos) else provider.updateAdapter(infos)
                    provider.sort()
                    updateUnreadTotal(provider.dataSource.sumOf { it.unRead })
                    callBack?.onSuccess(provider, result.isFinished, result.nextSeq)
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.e(TAG, "loadConversation error:$code $desc")
                    callBack?.onError(TAG, code, desc ?: "")
                }
            })
    }

    /** The kit's view of a conversation of the SDK, or null for one it cannot show. */
    fun TIMConversation2ConversationInfo(conversation: V2TIMConversation?): ConversationInfo? {
        if (conversation == null) return null
        val info = ConversationInfo()
        val isGroup = conversation.type == V2TIMConversation.V2TIM_GROUP
        info.isGroup = isGroup
        info.conversationId = conversation.conversationID
        info.id = if (isGroup) conversation.groupID else conversation.userID
        if (info.id.isNullOrEmpty()) return null
        info.title = conversation.showName?.takeIf { it.isNotEmpty() } ?: info.id
        info.iconUrlList = conversation.faceUrl?.takeIf { it.isNotEmpty() }?.let { listOf<Any?>(it) } ?: ArrayList()
        info.unRead = conversation.unreadCount
        info.isTop = topIds().contains(info.conversationId)
        info.isService = ChatUtil.isService(info.id)
        info.type = ConversationInfo.TYPE_COMMON
        val last = conversation.lastMessage
        if (last != null) {
            info.lastMessageTime = last.timestamp
            info.lastMessage = MessageInfoUtil.TIMMessage2MessageInfo(last)
        }
        return info
    }

    /** Pins or unpins the conversation; pinned ones are listed first. */
    fun setConversationTop(conversation: ConversationInfo?, callBack: IUIKitCallBack?) {
        val id = conversation?.conversationId
        if (id == null) {
            callBack?.onError(TAG, -1, "conversation is null")
            return
        }
        val top = !conversation.isTop
        val ids = topIds().toMutableSet()
        if (top) ids.add(id) else ids.remove(id)
        topPreferences().put(topKey(), ids)
        conversation.isTop = top
        provider.find(id)?.isTop = top
        provider.sort()
        callBack?.onSuccess(top)
    }

    /** Removes the conversation from the list shown (its messages stay with the SDK). */
    fun deleteConversation(position: Int, conversation: ConversationInfo?) {
        provider.deleteConversation(conversation?.conversationId)
        updateUnreadTotal(provider.dataSource.sumOf { it.unRead })
    }

    /** Marks every message of the conversation read. */
    fun clearConversationMessage(position: Int, conversation: ConversationInfo?) {
        val id = conversation?.conversationId ?: return
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(id, 0, 0, object : V2TIMCallback {
            override fun onSuccess() {
                conversation.unRead = 0
                provider.find(id)?.unRead = 0
                updateUnreadTotal(provider.dataSource.sumOf { it.unRead })
            }

            override fun onError(code: Int, desc: String?) {
                LogUtils.e(TAG, "clearConversationMessage error:$code $desc")
            }
        })
    }

    /** Gives the conversation the avatar the loaded conversation with this id has. */
    fun fillFaceUrlList(id: String?, conversationInfo: ConversationInfo) {
        val loaded = provider.dataSource.firstOrNull { it.id == id } ?: return
        if (loaded.iconUrlList.isNotEmpty()) conversationInfo.iconUrlList = loaded.iconUrlList
    }

    /** The avatar of the loaded group conversation with this id, or "". */
    fun getGroupConversationAvatar(groupId: String?): String {
        return provider.dataSource.firstOrNull { it.isGroup && it.id == groupId }
            ?.iconUrlList?.firstOrNull()?.toString() ?: ""
    }

    /**
     * Whether a group chat can be opened: its id must be a valid group id (an "@TGS" group or a
     * tribe group); with checkJoined the user must also be among its members, as far as the loaded
     * conversations tell (an unknown group is let through).
     */
    fun fitGroupChatCondition(groupId: String?, checkJoined: Boolean): Boolean {
        if (groupId.isNullOrEmpty()) return false
        val info = ConversationInfo()
        info.isGroup = true
        info.id = groupId
        return info.isValideGroupId || !checkJoined || provider.dataSource.any { it.isGroup && it.id == groupId }
    }

    fun addUnreadWatcher(watcher: MessageUnreadWatcher?) {
        if (watcher == null || unreadWatchers.contains(watcher)) return
        unreadWatchers.add(watcher)
        watcher.updateUnread(unreadTotal)
    }

    fun removeUnreadWatcher(watcher: MessageUnreadWatcher?) {
        unreadWatchers.remove(watcher)
    }

    fun destroyConversation() {
        provider.clear()
        updateUnreadTotal(0)
    }

    private fun onRefreshConversation(conversations: List<V2TIMConversation>?) {
        if (conversations.isNullOrEmpty()) return
        provider.updateAdapter(conversations.mapNotNull { TIMConversation2ConversationInfo(it) })
        updateUnreadTotal(provider.dataSource.sumOf { it.unRead })
    }

    private fun updateUnreadTotal(count: Int) {
        unreadTotal = count
        for (watcher in unreadWatchers) watcher.updateUnread(count)
        WecoEventViewModel.getInstance().totalUnreadCount.value = count.toLong()
    }

    private fun topPreferences(): SPUtils = SPUtils.getInstance("conversation")

    private fun topKey(): String = "top_" + V2TIMManager.getInstance().loginUser

    private fun topIds(): Set<String> = topPreferences().getStringSet(topKey()) ?: emptySet()

    companion object {
        private const val TAG = "ConversationManagerKit"
        private const val PAGE_SIZE = 100

        private val sInstance by lazy { ConversationManagerKit() }

        @JvmStatic
        fun getInstance(): ConversationManagerKit = sInstance
    }
}
