/*
 * Builds the long-press popup menu for a text message by filling the base class's shared item
 * list. The order is copy, forward, optional translate, optional revoke, reply, delete,
 * multi-select. Translation visibility depends on two things. One is a translationState parsed
 * from the message's localCustomData JSON into MsgTranslationBean. The other is
 * TranslateVisibleHelper's check of the message text. Revoke uses the same self, timeout and
 * customInt rule as the other strategies. Every item's click lambda passes the base class's
 * messageInfo to the matching nullable listener.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.component.message.TranslateVisibleHelper
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean

/**
 * 文本消息菜单策略
 */
class TextMenuStrategy(
    messageInfo: MessageInfo?, 
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) : BaseMenuStrategy(messageInfo, list) {

    /**
     * The menu has five fixed items, plus translate and revoke when their conditions hold, so it
     * ranges from five to seven items.
     */
    override fun buildMenuItems() {
        // Clears any earlier build so items are not duplicated.
        list.clear()
        
        // 复制
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_copy, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.copy)
            ) {
                // Copy is only offered by this text strategy, and it comes first.
                onCopyClickListener?.invoke(messageInfo)
            }
        )
        
        // 转发
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_forward_solid, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.forward_button)
            ) {
                // Forward is always the second item.
                onForwardClickListener?.invoke(messageInfo)
            }
        )
        
        // 翻译（翻译状态不为 1 且文本可翻译时）
        val translationState = messageInfo?.timMessage?.localCustomData?.let {
            // The stored JSON is parsed again on every build. A null messageInfo, timMessage or
            // localCustomData, a null parse result, or a null translationState all give -1.
            JsonUtils.fromJson(it, MsgTranslationBean::class.java)
        }?.translationState ?: -1
        
        // Both tests must pass. For example, with no stored data the state is -1, so the item's
        // visibility depends only on showTranslateView. If the stored translationState is 1, the
        // item is hidden whatever the text is.
        if (translationState != 1 && 
            TranslateVisibleHelper.showTranslateView(messageInfo?.timMessage?.textElem?.text)) {
            // Translate sits between forward and revoke when it is shown.
            list.add(
                MessageLongClickPopup.PopMenuItemBean(
                    com.fenrivel.android.avatalk.R.string.iconf_share_translation, 
                    ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.translation_button)
                ) {
                    // This uses onMultiTranslationClickListener, not a single-translation
                    // listener.
                    onMultiTranslationClickListener?.invoke(messageInfo)
                }
            )
        }
        
        // 撤回（如果满足条件）
        if (messageInfo?.isSelf == true && !checkWithDrawTimeout() && messageInfo.customInt != 5) {
            // Revoke is added only for a non-null message with isSelf true, a false result from
            // checkWithDrawTimeout(), and customInt not 5.
            list.add(
                MessageLongClickPopup.PopMenuItemBean(
                    com.fenrivel.android.avatalk.R.string.iconf_revoke, 
                    ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.revoke_action)
                ) {
                    // If no revoke listener is set, the item shows but does nothing.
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
                // Reply is always added, after any conditional items.
                onReplyClickListener?.invoke(messageInfo)
            }
        )
        
        // 删除
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_delete, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.delete)
            ) {
                // Delete is always added.
                onDeleteClickListener?.invoke(messageInfo)
            }
        )
        
        // 多选
        list.add(
            MessageLongClickPopup.PopMenuItemBean(
                com.fenrivel.android.avatalk.R.string.iconf_message_select, 
                ResourcesUtils.getStr(com.fenrivel.android.avatalk.R.string.titlebar_mutiselect)
            ) {
                // Multi-select closes the menu list, as in the other strategies.
                onMultiSelectClickListener?.invoke(messageInfo)
            }
        )
    }
}
