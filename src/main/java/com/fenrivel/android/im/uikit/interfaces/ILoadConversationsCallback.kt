package com.fenrivel.android.im.uikit.interfaces

import com.fenrivel.android.im.uikit.model.ConversationInfo

// callback interface for load conversation
interface ILoadConversationsCallback {
    /**
     * 加载会话列表成功
     * @param conversations 会话列表
     * @param nextSeq 下一页拉取数据的起点信息
     */
    fun onSuccess(conversations: List<ConversationInfo>, nextSeq: Long)

    /**
     * 加载会话列表失败回调
     * @param errCode 错误码
     * @param errMsg 错误描述
     */
    fun onError(errCode: Int, errMsg: String)
}
