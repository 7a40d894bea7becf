/*
 * Supplies the long-press menu for one kind of message, offering only a copy action that passes
 * the message to onCopyClickListener when one is set.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.model.MessageInfo

class TsMenuStrategy(
    messageInfo: MessageInfo?,
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) : BaseMenuStrategy(messageInfo, list) {

    override fun buildMenuItems() {
        // Clearing first makes repeated builds replace the list rather than add a second copy
        // entry.
        list.clear()
        list.add(
            MessageLongClickPopup.PopMenuItemBean(R.string.iconf_copy, ResourcesUtils.getStr(R.string.copy)) {
                onCopyClickListener?.invoke(messageInfo)
            }
        )
    }

}
