/*
 * Builds the long-press popup menu for an image message by filling the base class's shared item
 * list. The menu holds forward, an optional revoke, reply, delete and multi-select, in that order.
 * Each item pairs an icon string resource and a localized label with a click lambda. The lambda
 * hands the base class's messageInfo to the matching listener from BaseMenuStrategy. The result is
 * written into that list, not returned.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * 图片消息菜单策略
 */
class ImageMenuStrategy(
    messageInfo: MessageInfo?, 
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) : BaseMenuStrategy(messageInfo, list) {

    /**
     * Rebuilds the whole menu on every call. The only case that changes is revoke, so the menu has
     * four or five items.
     */
    override fun buildMenuItems() {
        // Clearing first keeps repeated builds from stacking duplicate items onto the same list.
        list.clear()
        
        // 转发
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_forward_solid, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.forward_button)
            ) {
                // Listeners are nullable, so if no forward listener is set, tapping the item does
                // nothing. The menu still shows it.
                onForwardClickListener?.invoke(messageInfo)
            }
        )
        
        // 撤回（如果满足条件）
        if (messageInfo?.isSelf == true && !checkWithDrawTimeout() && messageInfo.customInt != 5) {
            // Revoke appears only when all three checks pass: messageInfo is non-null with isSelf
            // true, checkWithDrawTimeout() returns false, and customInt is not 5. For example, an
            // own message with customInt 5 gets no revoke item.
            list.add(
                MessageLongClickPopup.PopMenuItemBean(
                    com.fenrivel.android.avatalk.R.string.iconf_revoke, 
                    ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.revoke_action)
                ) {
                    // The message passes through unchanged. Deciding what a revoke does is left to
                    // the listener.
                    onRevokeClickListener?.invoke(messageInfo)
                }
            )
        }
        
        // 回复
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_msg_reply, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.reply)
            ) {
                // Reply is always present, whatever the sender or the result of the revoke check.
                onReplyClickListener?.invoke(messageInfo)
            }
        )
        
        // 删除
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_delete, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.delete)
            ) {
                // Delete is offered for every message, including other users' messages.
                onDeleteClickListener?.invoke(messageInfo)
            }
        )
        
        // 多选
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_message_select, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.titlebar_mutiselect)
            ) {
                // Multi-select passes the pressed message, so the listener can know which message
                // the selection started from.
                onMultiSelectClickListener?.invoke(messageInfo)
            }
        )
    }
}
