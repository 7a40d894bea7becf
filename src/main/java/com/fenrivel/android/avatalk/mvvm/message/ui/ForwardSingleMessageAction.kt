/*
 * Opens the forward-target dialog for just the given message, passing true as the dialog's flag; a
 * null message opens nothing.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.im.uikit.model.MessageInfo

internal class ForwardSingleMessageAction(private val fragment: ServiceChatFragment) : (MessageInfo?) -> Unit {
    override fun invoke(info: MessageInfo?) {
        info?.let {
            fragment.showForwardSelectListDialog(listOf(it), true)
        }
    }
}
