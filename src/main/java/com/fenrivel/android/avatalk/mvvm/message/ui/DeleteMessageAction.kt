/*
 * Asks the view model to delete the message captured at construction, wrapped as a one-element
 * list; the invoked argument is ignored and a null message deletes nothing.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.im.uikit.model.MessageInfo

internal class DeleteMessageAction(
    private val messageInfo: MessageInfo?,
    private val fragment: ServiceChatFragment
) : (MessageInfo?) -> Unit {
    override fun invoke(item: MessageInfo?) {
        messageInfo?.let { info ->
            fragment.mViewModel.deleteMessageList(listOf(info))
        }
    }
}
