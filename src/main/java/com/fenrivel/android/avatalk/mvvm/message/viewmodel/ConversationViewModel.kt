package com.fenrivel.android.avatalk.mvvm.message.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.manager.ContactListCachedManager
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.GetMembersHallModel
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.ConversationFilterPopupwindow
import com.fenrivel.android.avatalk.mvvm.world.model.FollowMicListInfo
import com.fenrivel.android.im.uikit.base.ConversationProvider
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.interfaces.ILoadConversationCallback
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 会话列表：分页加载 IM 会话，按类型（全部/好友/陌生人/群聊）筛选、搜索、置顶、删除、清空聊天记录。
 * initConversation 用于消息页，结果发到 conversationList；initConversationForward 用于聊天页的转发目标
 * 列表，结果发到 conversationForwardList。
 */
class ConversationViewModel(private val hallBaseRepository: HallBaseRepository) : AvatalkBaseViewModel() {

    /** type: [TYPE_LOADED] 加载结果，[TYPE_REFILTERED] 筛选类型或置顶变化后的同一列表（列表回到顶部） */
    data class ConversationListResult(val list: List<ConversationInfo>, val type: Int = TYPE_LOADED)

    val conversationList = UnPeekLiveData<ListModel<ConversationListResult>>()
    val searchList = UnPeekLiveData<ListModel<ConversationListResult>>()
    val conversationForwardList = UnPeekLiveData<ListModel<List<ConversationInfo>>>()
    val finishLoading = UnPeekLiveData<ListModel<String>>()
    val listModelGetMembersHall = UnPeekLiveData<ListModel<GetMembersHallModel>>()
    val listModeFollowMicList = UnPeekLiveData<ListModel<FollowMicListInfo>>()
    val deleteConversationLiveData = UnPeekLiveData<ListModel<Any>>()
    val isTopLivedata = UnPeekLiveData<Boolean>()

    var nextSeq = 0L
        private set
    var isFinishedOfMessage = false
        private set

    private var forwardMode = false
    private var currentType = ConversationFilterPopupwindow.TYPE_ALL
    private var conversations: List<ConversationInfo> = emptyList()

    /** 转发目标列表中单聊对方的 uid */
    val singleChatUidListByForward: List<String>
        get() = conversationForwardList.value?.response.orEmpty().filter { !it.isGroup }.mapNotNull { it.id }

    fun initConversation() {
        forwardMode = false
    }

    fun initConversationForward() {
        forwardMode = true
        loadConversationList(0)
    }

    /** nextSeq 为 0 时从最新的会话重新加载，否则加载下一页；列表为已加载的全部会话。 */
    fun loadConversationList(nextSeq: Long) {
        ConversationManagerKit.getInstance().loadConversation(nextSeq, object : ILoadConversationCallback {
            override fun onSuccess(provider: ConversationProvider?, isFinished: Boolean, nextSeq: Long) {
                this@ConversationViewModel.nextSeq = nextSeq
                isFinishedOfMessage = isFinished
                val friendUids = ContactListCachedManager.INSTANCE.getFriendModelsFromCache()
                    ?.mapNotNull { it.uid }?.toSet().orEmpty()
                val list = provider?.dataSource.orEmpty().toList()
                list.forEach { it.isFriend = !it.isGroup && friendUids.contains(it.id) }
                conversations = list
                if (forwardMode) {
                    conversationForwardList.postValue(ListModel(isSuccess = true, response = list))
                } else {
                    conversationList.postValue(ListModel(isSuccess = true, response = ConversationListResult(list)))
                }
                if (isFinished) finishLoading.postValue(ListModel(isSuccess = true))
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                finishLoading.postValue(ListModel(isSuccess = false, errorCode = errCode, showError = errMsg))
            }
        })
    }

    fun getCurrentType(): Int = currentType

    /** 切换筛选类型，已加载的列表按新类型重新发出 */
    fun changeFilterType(type: Int) {
        currentType = type
        conversationList.postValue(
            ListModel(isSuccess = true, response = ConversationListResult(conversations, TYPE_REFILTERED))
        )
    }

    /** 当前筛选类型下的会话 */
    fun filterType(list: List<ConversationInfo>): List<ConversationInfo> = filterOf(currentType, list)

    fun searchConversation(text: String) {
        filterSearch(text, conversations)
    }

    /** 标题含搜索词（不分大小写）或 id 等于搜索词的会话 */
    fun filterSearch(text: String, list: List<ConversationInfo>) {
        val key = text.trim()
        val result = list.filter { it.title?.contains(key, ignoreCase = true) == true || it.id == key }
        searchList.postValue(ListModel(isSuccess = true, response = ConversationListResult(result)))
    }

    fun getUnreadAll(): Int = unreadOf(ConversationFilterPopupwindow.TYPE_ALL)
    fun getUnreadStranger(): Int = unreadOf(ConversationFilterPopupwindow.TYPE_STRANGER)
    fun getUnreadFriend(): Int = unreadOf(ConversationFilterPopupwindow.TYPE_FRIEND)
    fun getUnreadGroup(): Int = unreadOf(ConversationFilterPopupwindow.TYPE_GROUP)

    fun getSingleChatUidList(): List<String>? =
        conversations.filter { !it.isGroup }.mapNotNull { it.id }.takeIf { it.isNotEmpty() }

    fun getGroupChatUidList(): List<String>? =
        conversations.filter { it.isGroup }.mapNotNull { it.id }.takeIf { it.isNotEmpty() }

    /** 单聊对方所在的语音房，结果写入 listModelGetMembersHall */
    fun requestMembersHallStatus() {
        val uids = getSingleChatUidList() ?: return
        hallBaseRepository.getMembersHall(this, uids, listModelGetMembersHall)
    }

    /** 置顶或取消置顶，结果发到 isTopLivedata，列表重新加载 */
    fun setConversationTop(id: String, isTop: Boolean) {
        val info = conversations.firstOrNull { it.id == id } ?: newConversation(id, isGroupId(id))
        if (info.isTop == isTop) {
            isTopLivedata.postValue(isTop)
            return
        }
        ConversationManagerKit.getInstance().setConversationTop(info, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                isTopLivedata.postValue(data as? Boolean ?: isTop)
                loadConversationList(0)
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                isTopLivedata.postValue(!isTop)
            }
        })
    }

    /** 从会话列表删除（长按菜单） */
    fun deleteConversation(position: Int, info: ConversationInfo?) {
        info ?: return
        removeConversation(position, info)
    }

    /** 按 id 删除会话（如退出群聊后） */
    fun deleteConversation(id: String, isGroup: Boolean) {
        removeConversation(-1, conversations.firstOrNull { it.id == id } ?: newConversation(id, isGroup))
    }

    /** 清空与该会话的聊天记录，结果发到 deleteConversationLiveData */
    fun clearConversationMessage(id: String, isGroup: Boolean) {
        val callback = object : V2TIMCallback {
            override fun onSuccess() {
                deleteConversationLiveData.postValue(ListModel(isSuccess = true))
                loadConversationList(0)
            }

            override fun onError(code: Int, desc: String?) {
                deleteConversationLiveData.postValue(ListModel(isSuccess = false, errorCode = code, showError = desc))
            }
        }
        if (isGroup) {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(id, callback)
        } else {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(id, callback)
        }
    }

    /** 清除内存中的会话数据（退出登录、页面销毁） */
    fun cleanData() {
        conversations = emptyList()
        nextSeq = 0
        isFinishedOfMessage = false
    }

    private fun removeConversation(position: Int, info: ConversationInfo) {
        V2TIMManager.getConversationManager().deleteConversation(info.conversationId, object : V2TIMCallback {
            override fun onSuccess() {
                ConversationManagerKit.getInstance().deleteConversation(position, info)
                conversations = conversations.filter { it.conversationId != info.conversationId }
                deleteConversationLiveData.postValue(ListModel(isSuccess = true))
                if (forwardMode) {
                    conversationForwardList.postValue(ListModel(isSuccess = true, response = conversations))
                } else {
                    conversationList.postValue(ListModel(isSuccess = true, response = ConversationListResult(conversations)))
                }
            }

            override fun onError(code: Int, desc: String?) {
                deleteConversationLiveData.postValue(ListModel(isSuccess = false, errorCode = code, showError = desc))
            }
        })
    }

    private fun unreadOf(type: Int): Int = filterOf(type, conversations).sumOf { it.unRead }

    private fun filterOf(type: Int, list: List<ConversationInfo>): List<ConversationInfo> = when (type) {
        ConversationFilterPopupwindow.TYPE_FRIEND -> list.filter { !it.isGroup && it.isFriend }
        ConversationFilterPopupwindow.TYPE_STRANGER -> list.filter { !it.isGroup && !it.isFriend }
        ConversationFilterPopupwindow.TYPE_GROUP -> list.filter { it.isGroup }
        else -> list
    }

    /** 群 id 以 @TGS 开头或为部落群 */
    private fun isGroupId(id: String): Boolean = ConversationInfo().apply {
        isGroup = true
        this.id = id
    }.isValideGroupId

    private fun newConversation(id: String, isGroup: Boolean) = ConversationInfo().apply {
        this.id = id
        this.isGroup = isGroup
        conversationId = (if (isGroup) GROUP_PREFIX else C2C_PREFIX) + id
    }

    companion object {
        const val TYPE_LOADED = 0
        const val TYPE_REFILTERED = 1
        private const val C2C_PREFIX = "c2c_"
        private const val GROUP_PREFIX = "group_"
    }
}
