/*
 * Backs a one-to-one chat screen by wrapping C2CChatManagerKit, V2TIMManager and
 * SingleChatRepository calls and posting each result as a ListModel to a LiveData the screen
 * observes. Failures are posted as ListModel with isSuccess false and showError set. initChatInfo
 * registers the chat with the shared C2CChatManagerKit instance and posts the first batch of
 * messages; later loadChatMessages and sendMessage calls take no chat argument. needScrollEnd and
 * unreadCount are plain fields that several callbacks read and write. locationToUnreadCount reads
 * the value that getConversationLastMessage posted, so that call has to deliver first.
 */
package com.fenrivel.android.avatalk.mvvm.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.ext.bigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1CallModel
import com.fenrivel.android.avatalk.model.BaseModel
import com.fenrivel.android.avatalk.model.FriendRelation
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.chatroom.manager.ChatroomNewPersonMarkManager
import com.fenrivel.android.avatalk.mvvm.dao.ui.widget.inputlayout.model.LobbyCustomMessageType
import com.fenrivel.android.avatalk.mvvm.message.domain.SingleChatRepository
import com.fenrivel.android.avatalk.mvvm.message.model.AIChatCounterResp
import com.fenrivel.android.avatalk.mvvm.message.model.MessageTipModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.base.ChatProvider
import com.fenrivel.android.im.uikit.base.IMKitCallBack
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.manager.C2CChatManagerKit
import com.fenrivel.android.im.uikit.manager.ChatManagerKit
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.CustomMsgBase
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Built by ViewModeFactory. Each repository call passes this view model and the LiveData that
 * should receive the result.
 */
class SingleChatViewModel(private val repository: SingleChatRepository, private val shareRepository: ShareRepository) : AvatalkBaseViewModel() {
    companion object {
        const val TAG = "SingleChatViewModel"
    }

    /**
     * Set by initChatInfo. sendMessage reads its id to report the upload before each send.
     */
    var mChatInfo: ChatInfo? = null
    /**
     * Set from the conversation's unread count by locationToUnreadCount. While it is above 0, each
     * successful loadChatMessages page may trigger another page. It is reset to 0 once a page
     * holds enough messages.
     */
    var unreadCount = 0
    /**
     * Records the type last passed to loadChatMessages and is not read anywhere in this class.
     */
    var getMessageType = 0

    /**
     * Fed by initChatInfo and loadChatMessages. cleanData replaces it with an empty ListModel.
     */
    val mDataSource: UnPeekLiveData<ListModel<List<MessageInfo>>> = UnPeekLiveData()

    //发送消息
    val mSendMessageLivedata: UnPeekLiveData<ListModel<MessageInfo>> = UnPeekLiveData()

    //是否需要滚动到底部
    var needScrollEnd: Boolean = true
    //获取会话的最后一条消息
    val mLastMessage: UnPeekLiveData<ListModel<V2TIMConversation>> = UnPeekLiveData()

    val userInfo = UnPeekLiveData<ListModel<UserInfo>>()
    val userRelation = UnPeekLiveData<ListModel<FriendRelation>>()
    val addFriend = UnPeekLiveData<ListModel<Any>>()
    val deleteFriend = UnPeekLiveData<ListModel<Any>>()

    val audio1V1CallModel = UnPeekLiveData<ListModel<Audio1V1CallModel>>()

    /**
     * Within this class only cleanData writes it, resetting it to an empty ListModel.
     */
    var lastReceiveGiftMessage = UnPeekLiveData<ListModel<CustomMsgGift>>()

    /**
     * Shared by forwardMessageOneByOne and forwardMessageMerge, so an observer cannot tell which
     * of the two produced a result.
     */
    var forwardResult = UnPeekLiveData<ListModel<Any>>()

    //是否屏蔽接受消息
    val doNotDistrubLivedata = UnPeekLiveData<ListModel<Boolean>>()

    //设置备注后 回调的实体
    val setNoteLiveData = UnPeekLiveData<ListModel<V2TIMFriendInfo>>()

    //获取朋友信息
    val getFriendInfoLiveData = UnPeekLiveData<ListModel<V2TIMFriendInfoResult>>()

    /**
     * Posted true by locationToUnreadCount and by every page of the unread-count paging in
     * loadChatMessages.
     */
    var scrollToTopLiveData = UnPeekLiveData<Boolean>()

    //黑名单
    val blackStatus = UnPeekLiveData<ListModel<BaseModel>>()

    //ai
    private val _aiChatCounter: MutableLiveData<ListModel<AIChatCounterResp>> = MutableLiveData()

    /**
     * A null chatInfo is stored and nothing else happens. Otherwise the chat is registered with
     * C2CChatManagerKit, and the callback marks every returned message as non-group. It then posts
     * the list without typing messages, using the needScrollEnd value at callback time. If data is
     * not an ArrayList, nothing is posted.
     */
    fun initChatInfo(chatInfo: ChatInfo?) {
        this.mChatInfo = chatInfo
        if (chatInfo != null) {
            C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo, object : IMKitCallBack {
                override fun onSuccess(data: Any?, info: ChatInfo?) {
                    LogUtils.d("IMKitCallBack-->onSuccess:data=$data")
                    // Results whose ChatInfo id differs from the chat passed in here are dropped,
                    // so a callback for another chat never overwrites this screen's list.
                    if (chatInfo.id == info?.id) {
                        if (data is ArrayList<*>) {
                            val list = data as List<MessageInfo>
                            appendSingleChatInfo(list)
                            // The isGroup flag is set on the full list, but the posted list is a
                            // filtered copy with typing messages left out.
                            mDataSource.postValue(
                                ListModel(
                                    isSuccess = true,
                                    response = list.filter { isTypingMessage(it).not() },
                                    needScrollEnd = needScrollEnd
                                )
                            )
                        }
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("IMKitCallBack-->onError:errCode=$errCode,errMsg=$errMsg")
                    mDataSource.postValue(ListModel(showError = errMsg, isSuccess = false))
                }
            })
        }
    }

    /**
     * Parses the custom element data as a CustomMsgModel with a CustomMsgBase body. It returns
     * true only when the type equals the TypeTyping value. A message without a custom element or
     * data gives false.
     */
    private fun isTypingMessage(msg: MessageInfo): Boolean {
        return msg.timMessage?.customElem?.data?.let {
            val customMsgModel = JsonUtils.fromResultJson(
                it,
                CustomMsgModel::class.java,
                CustomMsgBase::class.java
            )
            customMsgModel.type == LobbyCustomMessageType.TypeTyping.value
        } ?: false
    }

    private fun appendSingleChatInfo(list: List<MessageInfo>?) {
        list?.forEach {
            it.isGroup = false
        }
    }

    /**
     * The custom payload bytes are decoded with Kotlin's default String(ByteArray) charset, UTF-8,
     * and only logged. A null message, timMessage, element or data logs nothing.
     */
    fun printCustomInfo(messageInfo: MessageInfo?) {
        messageInfo?.apply {
            timMessage?.apply {
                if (customElem != null && customElem.data != null) {
                    val s: String = String(customElem.data)
                    LogUtils.d("printCustomInfo", s)
                }
            }
        }
    }

    /**
     * Unlike isTypingMessage, this parses the body as CustomMsgGift. A null message passes null
     * data to JsonUtils.fromResultJson.
     */
    fun messageToCustomModel(v2TIMMessage: V2TIMMessage?): CustomMsgModel<*>? {
        return JsonUtils.fromResultJson(
            v2TIMMessage?.customElem?.data,
            CustomMsgModel::class.java,
            CustomMsgGift::class.java
        )
    }

    /**
     * Forwards with isScrollReply false. The unread-count paging calls this overload, so follow-up
     * pages never carry isScrollReply.
     */
    fun loadChatMessages(
        getMessageType: Int,
        lastMessage: V2TIMMessage?,
    ) {
        loadChatMessages(getMessageType,lastMessage, false)
    }

    /**
     * Posts the ChatProvider's dataSource as the page, tagged with needScrollEnd and
     * isScrollReply. If unreadCount is positive, it then decides whether to page again.
     */
    fun loadChatMessages(
        messageType: Int,
        lastMessage: V2TIMMessage?,
        isScrollReply: Boolean
    ) {
        getMessageType = messageType
        // For example, type 0 posts needScrollEnd false and type 1 posts true. No other value
        // makes it false.
        needScrollEnd = messageType != 0
        C2CChatManagerKit.getInstance().loadChatMessages(messageType, lastMessage, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                LogUtils.d("loadChatMessages-->onSuccess:data=$data")
                // Success data that is not a ChatProvider is ignored, so no value is posted at
                // all.
                if (data is ChatProvider) {
                    val listModel = ListModel<List<MessageInfo>>(isSuccess = true,
                        response = data.dataSource,
                        needScrollEnd = this@SingleChatViewModel.needScrollEnd,
                        isScrollReply = isScrollReply)
                    mDataSource.postValue(listModel)
                    // The unread-count check reads the local listModel, since the posted value
                    // may not be held by mDataSource yet.
                    if (unreadCount > 0) {
                        val size =
                            if (listModel.response != null) listModel.response?.size else 0
                        if (listModel.response != null) {
                            // Keeps paging older messages while the list has fewer items than
                            // unreadCount, e.g. 20 loaded with unreadCount 30 reloads before the
                            // first message; 30 or more, or an empty list, resets unreadCount to 0
                            // and stops. Each page, the last too, is scrolled to its top.
                            scrollToTopLiveData.postValue(true)
                            if (size!! in 1 until unreadCount) {
                                val messageInfo = listModel.response!![0]!!
                                // The page's first message is the anchor for the next request, and
                                // the next request keeps the same messageType.
                                loadChatMessages(messageType,messageInfo.timMessage)
                            }else{
                                unreadCount = 0
                            }
                        }
                    }
                }
            }

            // The error is posted to mDataSource whether the load came from a scroll or from
            // unread paging. unreadCount is left as it was.
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                LogUtils.e("loadChatMessages-->onError:errCode=$errCode,errMsg=$errMsg")
                mDataSource.postValue(ListModel(showError = errMsg, isSuccess = false))
            }
        })
    }

    /**
     * The conversation id is "c2c_" followed by the user id. A null conversation on success is
     * only logged, so observers get no update.
     */
    fun getConversationLastMessage(id: String) {
        V2TIMManager.getConversationManager().getConversation(
            "c2c_$id",
            object : V2TIMValueCallback<V2TIMConversation?> {
                override fun onError(code: Int, desc: String) {
                    LogUtils.e("getConversationLastMessage error:" + code + ", desc:" + desc)
                    mLastMessage.postValue(ListModel(showError = desc, isSuccess = false))
                }

                override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                    if (v2TIMConversation == null) {
                        LogUtils.d("getConversationLastMessage failed")
                        return
                    }
                    mLastMessage.postValue(ListModel(isSuccess = true, response = v2TIMConversation))
                }
            })
    }

    /**
     * These five delegates pass the uid straight to the repository with this view model and the
     * matching LiveData. No local state changes.
     */
    fun queryUserInfo(uid: String) {
        repository.queryUserInfo(uid, this, userInfo)
    }

    fun queryUserRelation(uid: String) {
        repository.queryUserRelation(uid, this, userRelation)
    }

    fun requestAddFriend(uid: String) {
        repository.requestAddFriend(uid, this, addFriend)
    }

    fun deleteFriend(uid: String) {
        repository.deleteFriend(uid, this, deleteFriend)
    }

    fun requestAudioCall(uid: String) {
        repository.requestAudioCall(uid, this, audio1V1CallModel);
    }

    /**
     * Steps run in this order: upload the usage record, add extend info, set the follow flag, mark
     * needScrollEnd, then send. With isLocalMsg true, a success is not posted, but an error still
     * is. A null messageInfo skips the preparation steps and is still handed to sendMessage.
     */
    fun sendMessage(
        messageInfo: MessageInfo?,
        retry: Boolean,
        isLocalMsg: Boolean = false,
        needFollowByMessage: Boolean = false
    ) {
        // Runs before the send and does not depend on its result. It is skipped when mChatInfo or
        // its id is null.
        mChatInfo?.id?.let { shareRepository.uploadData("USER_MSG", 1, it, this, null, false) }
        messageInfo?.let { info ->
            ChatroomNewPersonMarkManager.INSTANCE.buildExtendInfo(info)
        }
        messageInfo?.setNeedFollowByMessage(needFollowByMessage)
        needScrollEnd = true
        C2CChatManagerKit.getInstance()
            .sendMessage(messageInfo, retry, isLocalMsg, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    LogUtils.d("sendMessage-->onSuccess:data=$data")
                    needScrollEnd = true
                    if (isLocalMsg.not()) {
                        mSendMessageLivedata.postValue(ListModel(isSuccess = true, response = messageInfo))
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("sendMessage-->onError:errCode=$errCode,errMsg=$errMsg")
                    mSendMessageLivedata.postValue(ListModel(showError = errMsg, isSuccess = false))
                }
            })
    }

    /**
     * 发送本地提示消息
     */
    fun sendLocalTipsMessage(tips: String) {
        // Builds a "TIP" custom message around the given text, serialized with the utils-package
        // JsonUtils. It is sent as a local message without retry. Neither outcome posts to a
        // LiveData; both are only logged.
        var customMsgModel = CustomMsgModel<MessageTipModel>()
        customMsgModel.type = "TIP"
        customMsgModel.data = MessageTipModel(tips)
        val message =
            com.fenrivel.android.avatalk.utils.JsonUtils.toJson(customMsgModel)
        val messageInfo = MessageInfoUtil.buildCustomMessage(message)
        messageInfo.customInt = 9
        C2CChatManagerKit.getInstance()
            .sendMessage(messageInfo, false, true, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    needScrollEnd = true
                    LogUtils.d("sendMessage-->onSuccess:data=$data")
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("sendMessage-->onError:errCode=$errCode,errMsg=$errMsg")
                }
            })
    }

    /**
     * The position and message are passed unchecked. Unlike revokeMessage, a null messageInfo is
     * still forwarded.
     */
    fun deleteMessage(position: Int, messageInfo: MessageInfo?) {
        C2CChatManagerKit.getInstance().deleteMessage(position, messageInfo)
    }

    /**
     * With the default null list, null is passed straight to deleteMessageInfos.
     */
    fun deleteMessageList(messageInfos: List<MessageInfo>? = null) {
        C2CChatManagerKit.getInstance().deleteMessageInfos(messageInfos)
    }

    /**
     * A null message is skipped, so nothing reaches C2CChatManagerKit.
     */
    fun revokeMessage(position: Int, messageInfo: MessageInfo?) {
        messageInfo?.let {
            C2CChatManagerKit.getInstance().revokeMessage(position, messageInfo)
        }
    }

    /**
     * Shows the loading dialog with a direct value assignment, which LiveData only allows on the
     * main thread. Both callbacks dismiss it with postValue before posting the result. The title
     * argument is an empty string here.
     */
    fun forwardMessageOneByOne(
        msgInfos: List<MessageInfo>?,
        isGroup: Boolean = false,
        selfConversation: Boolean = false,
        id: String
    ) {
        loadingChange.showDialog.value = ""
        C2CChatManagerKit.getInstance()
            .forwardMessageOneByOne(msgInfos,isGroup, id, "",selfConversation,
                false,object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {
                        loadingChange.dismissDialog.postValue(true)
                        LogUtils.d("forwardMessageOneByOne-->onSuccess:data=$data")
                        forwardResult.postValue(ListModel(isSuccess = true, response = data))
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        loadingChange.dismissDialog.postValue(true)
                        LogUtils.d("forwardMessageOneByOne-->onError:module=$module errCode=$errCode errMsg=$errMsg")
                        forwardResult.postValue(ListModel(showError = errMsg, isSuccess = false))
                    }
                })
    }

    /**
     * Same dialog and result handling as forwardMessageOneByOne, except that the caller's title is
     * passed to the merge call.
     */
    fun forwardMessageMerge(
        msgInfos: List<MessageInfo>?,
        isGroup: Boolean = false,
        selfConversation: Boolean = false,
        id: String,
        title: String
    ) {
        loadingChange.showDialog.value = ""
        C2CChatManagerKit.getInstance()
            .forwardMessageMerge(msgInfos,isGroup, id, title,selfConversation,
                false,object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {
                        loadingChange.dismissDialog.postValue(true)
                        LogUtils.d("forwardMessageMerge-->onSuccess:data=$data")
                        forwardResult.postValue(ListModel(isSuccess = true, response = data))
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        loadingChange.dismissDialog.postValue(true)
                        LogUtils.d("forwardMessageMerge-->onError:module=$module errCode=$errCode errMsg=$errMsg")
                        forwardResult.postValue(ListModel(showError = errMsg, isSuccess = false))
                    }
                })
    }

    /**
     * The posted success response is the requested enable flag, not a value read back from the
     * SDK. Errors post the SDK description.
     */
    fun doNotDistrub(enable: Boolean, userId: String) {
        val opt = if (enable) {
            2 //隐藏关闭消息 服务器接受消息，但不会推送
        } else {
            0 //接受消息
        }
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(listOf(userId), opt,
            object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.d(TAG, "doNotDistrub onSuccess")
                    doNotDistrubLivedata.postValue(ListModel(isSuccess = true, response = enable))

                }

                override fun onError(code: Int, desc: String) {
                    LogUtils.d(TAG, "doNotDistrub onError $code,$desc")
                    doNotDistrubLivedata.postValue(ListModel(showError = desc, isSuccess = false))
                }
            })
    }

    /**
     * Both outcomes are only logged. No LiveData reports whether the profile was updated.
     */
    fun setSelfInfo(mV2TIMUserFullInfo: V2TIMUserFullInfo) {
        V2TIMManager.getInstance().setSelfInfo(mV2TIMUserFullInfo, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                LogUtils.d(TAG, "setSelfInfo onError:$code desc:$desc")
            }

            override fun onSuccess() {
                LogUtils.d(TAG, "setSelfInfo onSuccess")
            }
        })
    }

    /**
     * Success posts the same locally built V2TIMFriendInfo, which holds only userID and
     * friendRemark, not the full friend record.
     */
    fun setRemarkInfo(remark: String, userID: String) {
        val friendInfo = V2TIMFriendInfo()
        friendInfo.userID = userID
        friendInfo.friendRemark = remark
        V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, object : V2TIMCallback {
            override fun onSuccess() {
                setNoteLiveData.postValue(ListModel(isSuccess = true, response = friendInfo))
            }

            override fun onError(code: Int, desc: String?) {
                setNoteLiveData.postValue(ListModel(showError = desc, isSuccess = false))
            }

        })
    }

    /**
     * A null or empty result list returns without posting anything. Otherwise only the first entry
     * is posted, matching the single uid requested.
     */
    fun getFriendInfo(uid: String) {
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            listOf(
                uid
            ), object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onSuccess(t: List<V2TIMFriendInfoResult>?) {
                    if (t == null || t.isEmpty()) return
                    getFriendInfoLiveData.postValue(ListModel(isSuccess = true, response = t[0]))
                }

                override fun onError(code: Int, desc: String?) {
                    getFriendInfoLiveData.postValue(ListModel(showError = desc, isSuccess = false))
                }

            })
    }

    /**
     * 判断是否为礼物消息
     */
    fun checkIsGift(messageInfo: MessageInfo?): Boolean {
        // The early return true leaves the whole function from inside let. A null message,
        // timMessage or custom element, a null parse result, or any type other than "GIFT" gives
        // false.
        return messageInfo?.timMessage
            ?.customElem
            ?.let {
                val customMsgModel = JsonUtils.fromResultJson(
                    it.data,
                    CustomMsgModel::class.java,
                    CustomMsgBase::class.java
                )
                if (customMsgModel != null && customMsgModel.type.equals("GIFT")) {
                    return true
                }
                false
            }
            ?: false
    }

    /**
     * Delegates to the static ChatManagerKit helper rather than the C2CChatManagerKit instance
     * used elsewhere.
     */
    fun markMessageAsRead(chatInfo: ChatInfo?) {
        ChatManagerKit.markMessageAsRead(chatInfo)
    }

    /**
     * Reads mLastMessage synchronously, so a missing or failed conversation result gives 0. For
     * example, a conversation with 30 unread sets unreadCount to 30. No load starts here; paging
     * happens in the next successful loadChatMessages.
     */
    fun locationToUnreadCount() {
        val count = mLastMessage.value?.response?.unreadCount?:0
        unreadCount = count
        LogUtils.d(TAG, "locationToUnreadCount unreadCount:$count")
        scrollToTopLiveData.postValue(true)
    }

    /**
     * Uses value rather than postValue, so it must run on the main thread.
     */
    fun cleanData() {
        mDataSource.value = ListModel()
        lastReceiveGiftMessage.value = ListModel()
    }

    fun getBlackStatus(uid: String) {
        repository.getBlackStatus(uid, this, blackStatus)
    }

    /**
     * The callback's messageInfo shadows the parameter, and a null resp does nothing. When sending
     * is enabled, the message is sent, and a start tip is added if counter is 1 and the user is
     * not noble; a null counter counts as 0. Otherwise, customInt is set to 5, the message is sent
     * as local only, an end tip is added, and an event is logged with FailCause chosen by whether
     * counter.bigger(limit) is above 0.
     */
    fun getAIChatCounter(messageInfo: MessageInfo) {
        repository.aiCounter(messageInfo, this, _aiChatCounter) { messageInfo, resp ->
            resp?.apply {
                if (send_enable == true) {
                    sendMessage(messageInfo, false)
                    if (counter?:0 == 1 && UserInfoManager.getInstance().nobleInfo.isNoble().not()) {
                        val string = ResourcesUtils.getString(R.string.ai_chat_message_tips_start)
                        sendLocalTipsMessage(string)
                    }
                } else {
                    messageInfo.customInt = 5
                    sendMessage(messageInfo, false, true)
                    val tips = ResourcesUtils.getString(R.string.ai_chat_message_tips_end)
                    sendLocalTipsMessage(tips)
                    ThinkDataManager.getInstance()
                        .onEvent(
                            event = "messages_chat_failed_event",
                            eventMaps = mapOf("FailCause" to if ((counter?.bigger(limit ?: 0) ?: 0) > 0) {
                                "Al聊天条数不足"
                            } else {
                                "其他"
                            })
                        )
                }
            }
        }
    }

    /**
     * Returns a new SingleChatViewModel with the two repositories for whatever modelClass is
     * requested, using an unchecked cast to T.
     */
    class ViewModeFactory(private val repository: SingleChatRepository,private val shareRepository: ShareRepository) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SingleChatViewModel(repository, shareRepository) as T
        }
    }
}
