/*
 * Builds the long-press popup menu for a merged message by filling the base class's shared item
 * list. It uses the same order and the same conditional revoke rule as the image strategy:
 * forward, optional revoke, reply, delete, multi-select. Each item's click lambda forwards the
 * base class's messageInfo to the matching nullable listener. If a listener is unset, its item is
 * inert.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * 合并消息菜单策略
 */
class MergeMenuStrategy(
    messageInfo: MessageInfo?, 
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) : BaseMenuStrategy(messageInfo, list) {

    /**
     * Always produces four fixed items, plus revoke when its checks pass.
     */
    override fun buildMenuItems() {
        // Without this clear, a second build on the same list would repeat every item.
        list.clear()
        
        // 转发
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_forward_solid, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.forward_button)
            ) {
                // The lambda reads messageInfo when the item is tapped, not when the menu is
                // built.
                onForwardClickListener?.invoke(messageInfo)
            }
        )
        
        // 撤回（如果满足条件）
        if (messageInfo?.isSelf == true && !checkWithDrawTimeout() && messageInfo.customInt != 5) {
            // Revoke needs a non-null self-sent message, a false result from
            // checkWithDrawTimeout(), and customInt other than 5. If any check fails, reply moves
            // up to second place.
            list.add(
                MessageLongClickPopup.PopMenuItemBean(
                    com.fenrivel.android.avatalk.R.string.iconf_revoke, 
                    ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.revoke_action)
                ) {
                    // The revoke action is entirely up to the listener, and it is skipped if none
                    // is set.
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
                // Reply is unconditional for merged messages.
                onReplyClickListener?.invoke(messageInfo)
            }
        )
        
        // 删除
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_delete, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.delete)
            ) {
                // Delete is unconditional as well.
                onDeleteClickListener?.invoke(messageInfo)
            }
        )
        
        // 多选
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_message_select, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.titlebar_mutiselect)
            ) {
                // Multi-select is always the last item.
                onMultiSelectClickListener?.invoke(messageInfo)
            }
        )
    }
}
