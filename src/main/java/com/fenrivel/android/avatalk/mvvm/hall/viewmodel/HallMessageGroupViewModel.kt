package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.mvvm.chatroom.manager.ChatroomNewPersonMarkManager
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.im.uikit.base.ChatProvider
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.manager.ConversationManagerKit
import com.fenrivel.android.im.uikit.manager.GroupChatManagerKit
import com.fenrivel.android.im.uikit.model.GroupInfo
import com.fenrivel.android.im.uikit.model.MessageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HallMessageGroupViewModel(private val repository: HallRepository,private val shareRepository: ShareRepository):AvatalkBaseViewModel() {

    private val TAG = "HallMessageGroupViewModel"

    //聊天记录
    private val _messageListLiveData: UnPeekLiveData<ChatProvider> = UnPeekLiveData()

    //上屏提示
    private val _showTipsLiveData:UnPeekLiveData<String> = UnPeekLiveData()

    //发送群消息
    private val _sendGroupMessageLiveData:UnPeekLiveData<Boolean> = UnPeekLiveData()

    //未读数
    private val _unReadLiveData:UnPeekLiveData<Boolean> = UnPeekLiveData()

    //IMGroupManager
    private var mGroupChatManager: GroupChatManagerKit? = null

    val messageListLiveData: UnPeekLiveData<ChatProvider>
        get() = _messageListLiveData

    val sendGroupMessageLiveData:UnPeekLiveData<Boolean>
        get() = _sendGroupMessageLiveData

    val unReadLiveData:UnPeekLiveData<Boolean>
        get() = _unReadLiveData

    val showTipsLiveData:UnPeekLiveData<String>
        get() = _showTipsLiveData

    /**
     * 初始化IM群组
     */
    fun initImUiKit(groupId:String?,partyName:String?){
        LogUtils.i(TAG,"partyId:${groupId}-->partyName:$partyName")
        groupId?.let {
            initMessageGroup(it,partyName)
            loadChatMessage()
         }
    }

    /**
     * 群组
     */
    private fun initMessageGroup(groupId:String,groupName:String?) {
        val info = GroupInfo()
        info.id = groupId
        info.groupName = groupName
        mGroupChatManager = GroupChatManagerKit.getInstance()
        mGroupChatManager?.setCurrentChatInfo(info)
    }

    /**
     * 获取最新的聊天信息
     */
    fun loadChatMessage() {
        LogUtils.i("HallMessageGroupViewModel", "Loading.......")
        mGroupChatManager?.loadChatMessages(0, null, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                LogUtils.i(
                    "HallMessageGroupViewModel",
                    "Loading......onSuccess()"
                )
                _messageListLiveData.value = (data as ChatProvider)
            }

            override fun onError(
                module: String?,
                errCode: Int,
                errMsg: String?
            ) {
                LogUtils.i("HallMessageGroupViewModel", "Loading......errCode($errCode)--->onError($errMsg)")
                IMModel.checkErrorCode(errCode,errMsg)
                if (errCode == 6014 || errMsg == "user not logged in") {
                    _showTipsLiveData.value = ResourcesUtils.getStr(R.string.tips_user_not_log_in)
                }
            }
        })
    }

    fun sendGroupMessage(msg: MessageInfo?,hallModel: HallModel?,retry: Boolean,isLocalMsg:Boolean = false) {

        //发送聊天信息到远端之前：
        // 1. 根据当前hall信息，添加扩展参数extend.data 并赋值
        msg?.let {
            ChatroomNewPersonMarkManager.INSTANCE.buildExtendInfo(it,hallModel)
        }

        hallModel?.let {
            it.basic?.hid?.let {hid->
                shareRepository.uploadData("HALL_MSG",1,hid,this,null,false)
            }
        }

        mGroupChatManager?.sendMessage(msg, retry, isLocalMsg,object : IUIKitCallBack{
            override fun onSuccess(data: Any?) {
                viewModelScope.launch(Dispatchers.Main) {
                    _sendGroupMessageLiveData.value = true
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                viewModelScope.launch(Dispatchers.Main) {
                    _sendGroupMessageLiveData.value = false
                    IMModel.checkErrorCode(errCode,errMsg)
                    if (errCode == 6014 || errMsg == "user not logged in") {
                        _showTipsLiveData.value = (ResourcesUtils.getStr(R.string.tips_user_not_log_in))
                    } else {
                        showTipsLiveData.value = (errMsg)
                    }
                }
            }
        })
    }

    fun copyMessage(messageInfo: MessageInfo?) {
        val elem = messageInfo?.timMessage?.textElem
        if (elem == null) {
            messageInfo?.extra?.toString()?.let { ClipboardHelper.copyContent(it) }
            return
        }
        messageInfo?.timMessage?.textElem?.text?.let { ClipboardHelper.copyContent(it) }
    }

    /**
     * 删除消息或者消息列表
     */
    fun deleteMessageList(messageInfos:MutableList<MessageInfo>? = null){
        if (mGroupChatManager!=null && messageInfos!=null){
            mGroupChatManager?.deleteMessageInfos(messageInfos)
        }
    }

    /**
     * 撤回消息
     */
    fun revokeMessage(position:Int,messageInfo: MessageInfo?){
        if (mGroupChatManager!=null && messageInfo!=null){
            mGroupChatManager?.revokeMessage(position,messageInfo)
        }
    }

    var messageUnreadWatcher:ConversationManagerKit.MessageUnreadWatcher =
        object : ConversationManagerKit.MessageUnreadWatcher{
            override fun updateUnread(count: Int) {
                _unReadLiveData.value = count>0
            }
        }

    fun listenUnreadListener(){
        ConversationManagerKit.getInstance().addUnreadWatcher(messageUnreadWatcher)
    }

    fun removeListenUnreadListener(){
        ConversationManagerKit.getInstance().removeUnreadWatcher(messageUnreadWatcher)
    }

    fun destroyMessage(){
        mGroupChatManager?.destroyChat()
    }
}
