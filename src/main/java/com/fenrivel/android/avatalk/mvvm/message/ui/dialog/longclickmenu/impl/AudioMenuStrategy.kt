/*
 * Builds the long-press menu for audio messages: revoke comes first when allowed, then reply,
 * delete and multi-select, which are always added, so needShow is always true after building.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * @Description:    音频消息长按菜单
 */
class AudioMenuStrategy(
    messageInfo: MessageInfo?,
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) : BaseMenuStrategy(messageInfo,list) {
    override fun buildMenuItems() {
        // Clearing keeps a rebuild from stacking items.
        list.clear()

        // Revoke needs a non-null message whose isSelf is true, that is still inside the 90-second
        // window (checkWithDrawTimeout false), and that is not ruled out by customInt; for
        // example, an own message sent 30 seconds ago qualifies, but one sent 120 seconds ago does
        // not.
        messageInfo?.isSelf?.let {
            if (it && !checkWithDrawTimeout()
                && messageInfo.customInt != 5 // 不能撤回撤回的消息
            ) {
                list.add(MessageLongClickPopup.PopMenuItemBean(R.string.iconf_revoke, ResourcesUtils.getStr(R.string.revoke_action)) {
                    onRevokeClickListener?.invoke(messageInfo)
                })
            }
        }

        list.add(MessageLongClickPopup.PopMenuItemBean(R.string.iconf_msg_reply, ResourcesUtils.getStr(R.string.reply)) {
            onReplyClickListener?.invoke(messageInfo)
        })

        list.add(MessageLongClickPopup.PopMenuItemBean(R.string.iconf_delete, ResourcesUtils.getStr(R.string.delete)) {
            onDeleteClickListener?.invoke(messageInfo)
        })

        list.add(MessageLongClickPopup.PopMenuItemBean(R.string.iconf_message_select, ResourcesUtils.getStr(R.string.titlebar_mutiselect)) {
            onMultiSelectClickListener?.invoke(messageInfo)
        })
    }
}
