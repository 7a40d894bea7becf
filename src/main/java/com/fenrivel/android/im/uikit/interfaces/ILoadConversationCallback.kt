package com.fenrivel.android.im.uikit.interfaces

import com.fenrivel.android.im.uikit.base.ConversationProvider

/**
 * Unlike ILoadConversationsCallback, success passes a provider and an isFinished flag, and errors
 * also carry a module name.
 */
interface ILoadConversationCallback {
    /**
     * 加载会话成功
     * @param isFinished 是否加载完成
     * @param nextSeq 下一页拉取数据的起点信息
     */
    fun onSuccess(provider: ConversationProvider?, isFinished: Boolean, nextSeq: Long)

    /**
     * 加载会话列表失败回调
     * @param errCode 错误码
     * @param errMsg 错误描述
     */
    fun onError(module: String?, errCode: Int, errMsg: String?)
}
