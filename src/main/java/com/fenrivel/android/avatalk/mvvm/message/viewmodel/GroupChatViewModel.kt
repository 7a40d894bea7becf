/*
 * Connects a group chat screen to the IM kit. Each user action (loading history, sending,
 * revoking, deleting, forwarding, renaming, editing the notice or nickname, inviting, kicking,
 * quitting, dismissing, muting) goes to GroupChatManagerKit, its provider or the V2TIM managers.
 * The outcome of each callback is posted as a ListModel on its own UnPeekLiveData for the view to
 * observe. initChatInfo must run first: it stores groupId, which later group calls pass on, and it
 * registers the chat whose messages reach mDataSource. loadChatMessages, sendMessage and
 * locationToUnreadCount share the paging state getMessageType, needScrollEnd and unreadCount.
 * Callbacks use postValue, so results may be delivered from any thread.
 */
package com.fenrivel.android.avatalk.mvvm.message.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.manager.ChatroomNewPersonMarkManager
import com.fenrivel.android.avatalk.mvvm.message.model.MessageTipModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository
import com.fenrivel.android.avatalk.utils.JsonUtils
import com.fenrivel.android.im.uikit.base.ChatProvider
import com.fenrivel.android.im.uikit.base.IMKitCallBack
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.manager.ChatManagerKit
import com.fenrivel.android.im.uikit.manager.GroupChatManagerKit
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.fenrivel.android.avatalk.manager.ContactListCachedManager

class GroupChatViewModel constructor(private val shareRepository: ShareRepository) :
    AvatalkBaseViewModel() {

    /**
     * Message list for the view. It is filled by initChatInfo and by every loadChatMessages page,
     * and each post carries needScrollEnd so the view knows whether to jump to the newest message.
     * cleanData resets it to an empty ListModel.
     */
    val mDataSource = UnPeekLiveData<ListModel<List<MessageInfo>>>()

    /**
     * Scroll hint copied into each mDataSource post. It becomes false only after a
     * loadChatMessages call with type 0, and sendMessage and the send success callbacks set it
     * back to true.
     */
    var needScrollEnd = true
    /**
     * Type passed to the latest loadChatMessages call.
     */
    var getMessageType = 0
    /**
     * Unread count to be reached when jumping to the first unread message. locationToUnreadCount
     * sets it, and the loadChatMessages callback reads and clears it. While it is 0, no extra
     * paging happens.
     */
    var unreadCount = 0

    /**
     * Conversation snapshot from getConversationLastMessage. locationToUnreadCount reads
     * unreadCount from its current value, so that lookup must have succeeded first or the count
     * falls back to 0.
     */
    val mLastMessage = UnPeekLiveData<ListModel<V2TIMConversation>>()

    /**
     * Outcome of sendMessage only. sendTipsMessage never posts here.
     */
    val mSendMessageLivedata = UnPeekLiveData<ListModel<MessageInfo>>()

    val listModelGroupInfo = UnPeekLiveData<ListModel<GroupInfo>>()
    val mSelfInfo = UnPeekLiveData<GroupMemberInfo>()
    val mGroupMembers = UnPeekLiveData<List<GroupMemberInfo>>()
    /**
     * Result of doNotDistrub. On success it carries the flag that was requested, not a value read
     * back from the server.
     */
    val doNotDistrubLivedata = UnPeekLiveData<ListModel<Boolean>>()

    /**
     * Shared by both forward methods, so an observer cannot tell which one produced a value.
     */
    var forwardResult = UnPeekLiveData<ListModel<Any>>()

    /**
     * Set only by initChatInfo. Before that, every group operation passes null to the kit.
     */
    private var groupId: String? = null

    /**
     * Makes chatInfo the kit's current chat and publishes its first messages. A null chatInfo does
     * nothing and leaves groupId unchanged.
     */
    fun initChatInfo(chatInfo: ChatInfo?) {
        chatInfo?.let { chatInfo ->

            groupId = chatInfo.id
            GroupChatManagerKit.getInstance()
                .setCurrentChatInfo(chatInfo, object : IMKitCallBack {
                    override fun onSuccess(data: Any?, curChatInfo: ChatInfo?) {
                        LogUtils.d("IMKitCallBack-->onSuccess:data=$data")
                        //查看当前聊天和传入的聊天是否一致
                        if (data != null && chatInfo.id == curChatInfo?.id && data is ArrayList<*>) {
                            val dataSource = data as List<MessageInfo>
                            // The isGroup flags and friend remarks are applied in place to the
                            // same list that is posted next, so the view sees the list already
                            // marked.
                            appendGroupInfo(dataSource)
                            ContactListCachedManager.INSTANCE.appendFriendRemark(dataSource)
                            printListLog("initChatInfo", dataSource)
                            mDataSource.postValue(
                                ListModel(
                                    isSuccess = true,
                                    response = dataSource,
                                    needScrollEnd = needScrollEnd
                                )
                            )
                        }
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        LogUtils.e("IMKitCallBack-->onError:errCode=$errCode,errMsg=$errMsg")
                        // Failures go to the same LiveData as successes, so one observer handles
                        // both, telling them apart by isSuccess and showError.
                        mDataSource.postValue(ListModel(isSuccess = false,showError = errMsg))
                    }
                })
        }
    }

    /**
     * Sets isGroup on each message in place. A null list is ignored.
     */
    private fun appendGroupInfo(list: List<MessageInfo>?) {
        if (null != list) {
            for (messageInfo in list) {
                messageInfo.isGroup = true
            }
        }
    }

    /**
     * Builds the conversation key by prefixing the id, so id "123" looks up "group_123". A null id
     * is templated as "group_null".
     */
    fun getConversationLastMessage(id: String?) {
        V2TIMManager.getConversationManager()
            .getConversation(
                "group_${id}",
                object : V2TIMValueCallback<V2TIMConversation> {
                    override fun onError(code: Int, desc: String) {
                        LogUtils.e("getConversationLastMessage error:$code, desc:$desc")
                        mLastMessage.postValue(ListModel(isSuccess = false,showError = desc))
                    }

                    override fun onSuccess(timConversation: V2TIMConversation?) {
                        // A success without a conversation is only logged and posts nothing, so
                        // observers of mLastMessage get no value for this call.
                        if (null == timConversation) {
                            LogUtils.d("getConversationLastMessage failed")
                            return
                        }

                        mLastMessage.postValue(ListModel(isSuccess = true, response = timConversation))
                    }
                })
    }

    /**
     * Generates Java overloads so Java callers can leave out isScrollReply, which then defaults to
     * false.
     */
    @JvmOverloads
    fun loadChatMessages(
        getMessageType: Int,
        lastMessage: V2TIMMessage?,
        isScrollReply: Boolean = false
    ) {
        this.getMessageType = getMessageType
        // Type 0 clears the scroll hint and any other type sets it. For example, type 0 gives
        // false and type 1 gives true. The value is captured into this page's post and also into
        // every recursive paging call.
        needScrollEnd = getMessageType != 0
        GroupChatManagerKit.getInstance()
            .loadChatMessages(getMessageType, lastMessage, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    LogUtils.d("loadChatMessages-->onSuccess:data=$data")
                    if (data != null && data is ChatProvider) {
                        // The posted list is the ChatProvider's dataSource, passed through
                        // unchanged.
                        val dataSource: List<MessageInfo> = data.dataSource
                        printListLog("loadChatMessages", dataSource)
                        mDataSource.postValue(
                            ListModel(
                                isSuccess = true,
                                response = dataSource,
                                needScrollEnd = needScrollEnd,
                                isScrollReply = isScrollReply
                            )
                        )
                        // Pages back until the loaded messages cover the unread count. With
                        // unreadCount 50 and 20 messages held, it scrolls to the top and loads
                        // again from the oldest message. Once at least 50 are held, unreadCount is
                        // reset to 0, the list then scrolled to its top.
                        if (unreadCount > 0) {
                            val size = dataSource.size
                            // An empty list stops paging but leaves unreadCount unchanged, so the
                            // next load with messages resumes the check.
                            dataSource.takeIf { it.isNotEmpty() }?.let {
                                // The first element is the anchor for the next, older page.
                                val lastTim = it[0]
                                scrollToTopLiveData.postValue(true)
                                if (unreadCount > size) {
                                    // The follow-up load is not tied to this call's flow. It runs
                                    // when the kit calls back, with isScrollReply falling back to
                                    // false, and it repeats the unreadCount comparison against its
                                    // own list.
                                    loadChatMessages(getMessageType, lastTim.timMessage)
                                } else {
                                    unreadCount = 0
                                }
                            }
                        }
                    }
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("loadChatMessages-->onError:errCode=$errCode,errMsg=$errMsg")
                    mDataSource.postValue(ListModel(isSuccess = false,showError = errMsg))
                }
            })
    }


    /**
     * Adds extend info to the message, reports a "USER_MSG" upload for the group when groupId is
     * set, then sends through the kit. A null messageInfo skips the extend info but is still
     * reported and passed to the kit.
     */
    fun sendMessage(messageInfo: MessageInfo?, retry: Boolean) {
        messageInfo?.let {
            ChatroomNewPersonMarkManager.INSTANCE.buildExtendInfo(it)
        }

        groupId?.let { shareRepository.uploadData("USER_MSG", 1, it, this) }

        // Set before sending as well as on success, so any list post in between already scrolls to
        // the end for the outgoing message.
        needScrollEnd = true
        GroupChatManagerKit.getInstance()
            .sendMessage(messageInfo, retry, false, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    LogUtils.d("sendMessage-->onSuccess:data=$data")
                    needScrollEnd = true
                    // Posts the messageInfo that was passed in, not the callback data.
                    mSendMessageLivedata.postValue(ListModel(isSuccess = true, response = messageInfo))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("sendMessage-->onError:errCode=$errCode,errMsg=$errMsg")
                    mSendMessageLivedata.postValue(ListModel(isSuccess = false,showError = errMsg))
                }
            })
    }

    /**
     * Builds a text mention message whose mention list holds one fixed id, then routes it through
     * sendMessage. It therefore also gets extend info, the upload report and a
     * mSendMessageLivedata result, with retry false.
     */
    fun sendAtAllMessage(text: String) {
        val userList = listOf("__kImSDK_MesssageAtALL__")
        sendMessage(MessageInfoUtil.buildTextAtMessage(userList, text), false)
    }

    /**
     * Wraps tips in a CustomMsgModel of type "TIP", serialises it to JSON and sends it as a custom
     * message straight through the kit. This skips the extend info, the upload report and
     * mSendMessageLivedata, and an error is only logged.
     */
    fun sendTipsMessage(tips: String) {
        val customMsgModel: CustomMsgModel<MessageTipModel> = CustomMsgModel<MessageTipModel>()
        customMsgModel.type = "TIP"
        customMsgModel.data = MessageTipModel(tips)
        val json: String = JsonUtils.toJson(customMsgModel)
        val messageInfo = MessageInfoUtil.buildCustomMessage(json)

        GroupChatManagerKit.getInstance()
            .sendMessage(messageInfo, false, false, object : IUIKitCallBack {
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
     * Hands the message and its list position to the kit. No result is posted here.
     */
    fun deleteMessage(position: Int, messageInfo: MessageInfo?) {
        GroupChatManagerKit.getInstance().deleteMessage(position, messageInfo)
    }

    /**
     * A null message is ignored. Otherwise the position and message go to the kit and no result is
     * posted here.
     */
    fun revokeMessage(position: Int, messageInfo: MessageInfo?) {
        messageInfo?.let {
            GroupChatManagerKit.getInstance().revokeMessage(position, messageInfo)
        }
    }

    /**
     * Separate stream for group info requested during an @ mention. On success it carries atIndex
     * in arg0 so the view can match the reply to the place the mention started.
     */
    val listModelGroupInfoAt = UnPeekLiveData<ListModel<GroupInfo>>()

    /**
     * Sends the result to listModelGroupInfoAt when fromAtEvent is true, otherwise to
     * listModelGroupInfo. With no provider it returns silently, and a success whose data is not a
     * GroupInfo posts nothing either.
     */
    fun getGroupInfo(fromAtEvent: Boolean = false, atIndex: Int = 0) {
        val mIProvider = GroupChatManagerKit.getInstance().provider
        if (mIProvider == null) {
            return
        }

        mIProvider.loadGroupInfo(groupId, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                LogUtils.d("loadGroupInfo-->onSuccess:data=$data")
                if (data != null && data is GroupInfo) {
                    if (fromAtEvent) {
                        listModelGroupInfoAt.postValue(ListModel(isSuccess = true, response = data, arg0 = atIndex))
                    } else {
                        listModelGroupInfo.postValue(ListModel(isSuccess = true, response = data))
                    }
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                LogUtils.e("loadGroupInfo-->onError:errCode=$errCode,errMsg=$errMsg")
                if (fromAtEvent) {
                    listModelGroupInfoAt.postValue(ListModel(isSuccess = false,showError = errMsg))
                } else {
                    listModelGroupInfo.postValue(ListModel(isSuccess = false,showError = errMsg))
                }
            }
        })
    }

    val listModelModifyGroupName = UnPeekLiveData<ListModel<String>>()
    /**
     * Calls the provider's modifyGroupInfo with field code 1. On success it echoes chatName back
     * rather than reading it from the server. Without a provider nothing is posted.
     */
    fun modifyGroupName(chatName: String?) {
        val mIProvider = GroupChatManagerKit.getInstance().provider
        if (mIProvider == null) {
            return
        }

        mIProvider.modifyGroupInfo(chatName,
            1,
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    LogUtils.d("modifyGroupName-->onSuccess:data=$data")
                    listModelModifyGroupName.postValue(ListModel(isSuccess = true, response = chatName))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("modifyGroupName-->onError:errCode=$errCode,errMsg=$errMsg")
                    listModelModifyGroupName.postValue(ListModel(isSuccess = false,showError = errMsg))
                }
            })
    }

    val listModelModifyGroupNotice = UnPeekLiveData<ListModel<String>>()
    /**
     * Same flow as modifyGroupName but with field code 2, and the posted response echoes value.
     */
    fun modifyGroupNotice(value: String?) {
        val mIProvider = GroupChatManagerKit.getInstance()?.provider
        if (mIProvider == null) {
            return
        }

        mIProvider.modifyGroupInfo(value,
            2,
            object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    LogUtils.d("modifyGroupNotice-->onSuccess:data=$data")
                    listModelModifyGroupNotice.postValue(ListModel(isSuccess = true, response = value))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("modifyGroupNotice-->onError:errCode=$errCode,errMsg=$errMsg")
                    listModelModifyGroupNotice.postValue(ListModel(isSuccess = false))
                }
            })
    }

    val listModelModifyMyGroupNickName = UnPeekLiveData<ListModel<String>>()
    /**
     * Asks the provider to change this user's nickname in the current group. Success echoes value,
     * and without a provider nothing is posted.
     */
    fun modifyMyGroupNickname(value: String?) {
        val mIProvider = GroupChatManagerKit.getInstance()?.provider
        if (mIProvider == null) {
            return
        }

        mIProvider.modifyMyGroupNickname(value, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                LogUtils.d("modifyMyGroupNickname-->onSuccess:data=$data")
                listModelModifyMyGroupNickName.postValue(ListModel(isSuccess = true, response = value))
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                LogUtils.e("modifyMyGroupNickname-->onError:errCode=$errCode,errMsg=$errMsg")
                listModelModifyMyGroupNickName.postValue(ListModel(isSuccess = false,showError = errMsg))
            }
        })
    }

    val listModelAddMembers = UnPeekLiveData<ListModel<String>>()
    /**
     * Invites userList into groupId. Success carries no data, so the view has to refresh members
     * itself if needed.
     */
    fun addMembers(userList: List<String>) {
        GroupChatManagerKit.getInstance()?.inviteUserToGroup(groupId,
            userList,
            object : IMKitCallBack {
                override fun onSuccess(data: Any?, curChatInfo: ChatInfo?) {
                    LogUtils.d("addMembers-->onSuccess:data=$data")
                    listModelAddMembers.postValue(ListModel(isSuccess = true))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("addMembers-->onError:errCode=$errCode,errMsg=$errMsg")
                    listModelAddMembers.postValue(ListModel(isSuccess = false,showError = errMsg))
                }
            })
    }

    val listModelDeleteMembers = UnPeekLiveData<ListModel<String>>()
    /**
     * Kicks userList from groupId through the kit. Success carries no data about which members
     * were removed.
     */
    fun deleteMembers(userList: List<String>) {
        GroupChatManagerKit.getInstance()?.let { manager ->
            manager.kickGroupMember(groupId, userList, object : IMKitCallBack {
                override fun onSuccess(data: Any?, curChatInfo: ChatInfo?) {
                    LogUtils.d("deleteMembers-->onSuccess:data=$data")
                    listModelDeleteMembers.postValue(ListModel(isSuccess = true))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.e("deleteMembers-->onError:errCode=$errCode,errMsg=$errMsg")
                    listModelDeleteMembers.postValue(ListModel(isSuccess = false,showError = errMsg))
                }
            })
        }
    }

    /**
     * Maps enable to option 2 and disable to option 0, both passed to setGroupReceiveMessageOpt
     * for groupId. On success enable is echoed.
     */
    fun doNotDistrub(enable: Boolean) {
        val option = if (enable) 2 else 0
        V2TIMManager.getMessageManager()
            .setGroupReceiveMessageOpt(groupId, option, object : V2TIMCallback {
                override fun onSuccess() {
                    doNotDistrubLivedata.postValue(ListModel(isSuccess = true, response = enable))
                }

                override fun onError(code: Int, desc: String) {
                    doNotDistrubLivedata.postValue(ListModel(isSuccess = false,showError = desc))
                }

            })
    }

    val listModelQuitGroup = UnPeekLiveData<ListModel<String>>()
    /**
     * Leaves groupId through the kit. Success posts an empty ListModel, with no data passed on.
     */
    fun quitGroup() {
        GroupChatManagerKit.getInstance()?.let { groupManager ->
            groupId.let { groupId ->
                groupManager.quitGroup(groupId, object : IMKitCallBack {
                    override fun onSuccess(data: Any?, curChatInfo: ChatInfo?) {
                        LogUtils.d("quitGroup-->onSuccess:data=$data")
                        listModelQuitGroup.postValue(ListModel(isSuccess = true))
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        LogUtils.e("quitGroup-->onError:errCode=$errCode,errMsg=$errMsg")
                        listModelQuitGroup.postValue(ListModel(isSuccess = false,showError = errMsg))
                    }
                })
            }
        }
    }

    /**
     * Goes through the ChatManagerKit type to reach deleteMessageInfos. The default null is passed
     * through unchanged, and no result is posted.
     */
    fun deleteMessageList(messageInfos: List<MessageInfo?>? = null) {
        (GroupChatManagerKit.getInstance() as ChatManagerKit).deleteMessageInfos(messageInfos)
    }

    /**
     * Shows the loading dialog with setValue, so it must be called on the main thread. It passes
     * an empty title and a fixed false flag to the kit. Both outcomes dismiss the dialog before
     * posting to forwardResult.
     */
    fun forwardMessageOneByOne(
        msgInfos: List<MessageInfo>?,
        isGroup: Boolean = false,
        selfConversation: Boolean = false,
        id: String
    ) {
        loadingChange.showDialog.value = ""
        GroupChatManagerKit.getInstance()
            .forwardMessageOneByOne(
                msgInfos,
                isGroup,
                id,
                "",
                selfConversation,
                false,
                object : IUIKitCallBack {
                    override fun onSuccess(data: Any?) {
                        loadingChange.dismissDialog.postValue(true)
                        LogUtils.d("forwardMessage-->onSuccess:data=$data")
                        forwardResult.postValue(ListModel(response = data,isSuccess = true))
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        loadingChange.dismissDialog.postValue(true)
                        LogUtils.d("forwardMessage-->onError:module=$module errCode=$errCode errMsg=$errMsg")
                        forwardResult.postValue(ListModel(isSuccess = false,showError = errMsg))
                    }
                })
    }

    /**
     * Same flow as forwardMessageOneByOne, except that title is passed to the kit for the merged
     * message.
     */
    fun forwardMessageMerge(msgInfos: List<MessageInfo>?, isGroup: Boolean = false, selfConversation: Boolean = false, id: String,title:String) {
        loadingChange.showDialog.value = ""
        GroupChatManagerKit.getInstance()
            .forwardMessageMerge(
                msgInfos,
                isGroup,
                id,
                title,
                selfConversation,
                false,
                object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    loadingChange.dismissDialog.postValue(true)
                    LogUtils.d("forwardMessageMerge-->onSuccess:data=$data")
                    forwardResult.postValue(ListModel(response = data,isSuccess = true))
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    loadingChange.dismissDialog.postValue(true)
                    LogUtils.d("forwardMessageMerge-->onError:module=$module errCode=$errCode errMsg=$errMsg")
                    forwardResult.postValue(ListModel(isSuccess = false,showError = errMsg))
                }
            })
    }

    val listModelDismissGroup = UnPeekLiveData<ListModel<String>>()
    /**
     * Dismisses groupId through the kit. Both outcomes post to listModelDismissGroup, and success
     * carries no data.
     */
    fun dismissGroup() {
        GroupChatManagerKit.getInstance()?.dismissGroup(groupId, object : IMKitCallBack {
            override fun onSuccess(data: Any?, info: ChatInfo?) {
                LogUtils.d("dismissGroup-->onSuccess:data=$data")
                listModelDismissGroup.postValue(ListModel(isSuccess = true))
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                LogUtils.e("dismissGroup-->onError:errCode=$errCode,errMsg=$errMsg")
                listModelDismissGroup.postValue(ListModel(isSuccess = false,showError = errMsg))
            }
        })
    }

    /**
     * Delegates to the static ChatManagerKit call for the given chat. No result is posted.
     */
    fun markMessageAsRead(chatInfo: ChatInfo?) {
        ChatManagerKit.markMessageAsRead(chatInfo)
    }

    /**
     * Copies the unread count from the latest conversation, or 0 if none was fetched, then asks
     * the view to scroll to the top. The next loadChatMessages callback keeps paging back until
     * that count is covered.
     */
    fun locationToUnreadCount() {
        unreadCount = mLastMessage.value?.response?.unreadCount ?: 0
        scrollToTopLiveData.postValue(true)
    }

    fun printListLog(tag: String?, messages: List<MessageInfo>?) {
    }

    /**
     * Emitting true asks the view to scroll to the top. locationToUnreadCount and each unread
     * paging step post it.
     */
    var scrollToTopLiveData = UnPeekLiveData<Boolean>()

    /**
     * Uses setValue, so it must run on the main thread. It resets the message, send and member
     * streams to empty values.
     */
    fun cleanData() {
        mDataSource.value = ListModel()
        mSendMessageLivedata.value = ListModel()
        mGroupMembers.value = arrayListOf()
    }
}
