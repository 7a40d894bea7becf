/*
 * Asks the view model to revoke the message captured at construction, along with its captured list
 * position; the invoked argument is ignored.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.im.uikit.model.MessageInfo

internal class RevokeMessageAction(
    private val fragment: ServiceChatFragment,
    private val realPos: Int,
    private val messageInfo: MessageInfo?
) : (MessageInfo?) -> Unit {
    override fun invoke(item: MessageInfo?) {
        fragment.mViewModel.revokeMessage(realPos, messageInfo)
    }
}
