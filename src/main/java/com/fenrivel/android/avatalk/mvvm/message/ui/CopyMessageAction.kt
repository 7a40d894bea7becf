/*
 * Copies the message captured at construction through the fragment, ignoring whatever message the
 * callback is invoked with.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.im.uikit.model.MessageInfo

internal class CopyMessageAction(
    private val fragment: ServiceChatFragment,
    private val messageInfo: MessageInfo?
) : (MessageInfo?) -> Unit {
    override fun invoke(item: MessageInfo?) {
        fragment.copyMessage(messageInfo)
    }
}
