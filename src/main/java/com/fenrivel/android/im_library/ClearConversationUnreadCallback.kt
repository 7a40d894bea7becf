/*
 * Turns the SDK's clear-unread result into a Boolean callback, true on success and false on error,
 * and logs each outcome with the conversation ID.
 */
package com.fenrivel.android.im_library

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

class ClearConversationUnreadCallback(
    private val callback:(Boolean)->Unit,
    private val conversationId: String
) : V2TIMCallback {
    override fun onSuccess() {
        this.callback(true)
        LogUtils.i("imLog", "${conversationId}: 清除会话未读消息数成功")
    }

    override fun onError(code: Int, error: String?) {
        this.callback(false)
        LogUtils.i("imLog", "${conversationId}: 清除会话未读消息数失败, $code, $error")

    }
}
