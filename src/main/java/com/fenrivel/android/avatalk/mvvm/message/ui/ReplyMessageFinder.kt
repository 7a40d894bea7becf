package com.fenrivel.android.avatalk.mvvm.message.ui

import com.tencent.imsdk.v2.V2TIMManager

/**
 * Usable as a plain () -> Unit; each call searches for the one stored id.
 */
class ReplyMessageFinder(
    private val replyMsgId: String,
    private val fragment: ServiceChatFragment
) : () -> Unit {

    override fun invoke() {
        findMessage()
    }

    fun findMessage() {
        V2TIMManager.getMessageManager()
            .findMessages(listOf(replyMsgId), ReplyMessageCallback(fragment))
    }

}
