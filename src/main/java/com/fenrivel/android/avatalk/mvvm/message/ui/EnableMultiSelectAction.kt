/*
 * Switches the chat into multi-select mode starting from the given message, marks that message's
 * id as checked in the adapter, then redraws the list.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.im.uikit.model.MessageInfo

internal class EnableMultiSelectAction(private val fragment: ServiceChatFragment) : (MessageInfo?) -> Unit {
    override fun invoke(info: MessageInfo?) {
        fragment.enableMultiSelectMode(true, info)
        fragment.mAdapter.setItemChecked(info?.timMessage?.msgID ?: "", true)
        // A full data-set refresh rebinds every row, so all visible items pick up the new
        // selection state.
        fragment.mAdapter.notifyDataSetChanged()
    }
}
