/*
 * Declares the callbacks for a call this device starts (refuse, cancel, timeout, accept, hang-up
 * and failure), which Local1V1ListenerFactory delivers to its latest registered listener.
 */
package com.fenrivel.android.avatalk.chat.audio.listener

import com.fenrivel.android.avatalk.chat.audio.model.UpdateChatTimeModel
import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult
import io.agora.rtm.LocalInvitation

/**
 * 本地发起1v1语音通讯回调
 * */
interface Local1V1Listener {
    /**
     * 1V1语音状态变更：拒绝
     * */
    fun onLocal1V1ReceiveRefuse(data: LocalInvitation?)

    /**
     * 1V1语音状态变更：取消
     * */
    fun onLocal1V1Cancel()

    /**
     * 1V1语音状态变更：超时
     * */
    fun onLocal1V1Timeout()

    /**
     * 1V1语音状态变更：接受
     * */
    fun onLocal1V1Accepted(data: LocalInvitation?)

    fun onLocalReceiveHangUp(data : UpdateChatTimeModel)

    /**
     * Receives a non-null ErrorResult, because the factory supplies "-100" when none is given.
     */
    fun onLocal1V1Fail(errorCode : ErrorResult)
}
