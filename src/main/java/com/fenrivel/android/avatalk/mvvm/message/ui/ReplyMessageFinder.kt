/*
 * A callable task that asks the IM SDK message manager for the one message with replyMsgId. The
 * result goes through ReplyMessageCallback to loadAround.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage

class ReplyMessageFinder(
    private val replyMsgId: String,
    private val loadAround: (V2TIMMessage) -> Unit
) : () -> Unit {

    override fun invoke() {
        findMessage()
    }

    fun findMessage() {
        V2TIMManager.getMessageManager()
            .findMessages(listOf(replyMsgId), ReplyMessageCallback(loadAround))
    }

}
