/*
 * Builds the long-press menu for voice call messages with just delete and multi-select, in that
 * order, each passing messageInfo to its listener.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * @Description: 语音通话消息长按菜单
 */
class AudioCallMenuStrategy(
    messageInfo: MessageInfo?,
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) : BaseMenuStrategy(messageInfo,list) {

    override fun buildMenuItems() {
        // Clearing first means calling buildMenuItems again replaces the items in the shared list
        // rather than duplicating them.
        list.clear()
        // Nothing here depends on the sender or the message age, so both items are always added.
        list.add(MessageLongClickPopup.PopMenuItemBean(R.string.iconf_delete, ResourcesUtils.getStr(R.string.delete)) {
            onDeleteClickListener?.invoke(messageInfo)
        })

        list.add(MessageLongClickPopup.PopMenuItemBean(R.string.iconf_message_select, ResourcesUtils.getStr(R.string.titlebar_mutiselect)) {
            onMultiSelectClickListener?.invoke(messageInfo)
        })
    }
}
