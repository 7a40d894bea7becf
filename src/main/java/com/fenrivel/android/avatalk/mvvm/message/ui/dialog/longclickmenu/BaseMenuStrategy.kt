/*
 * Base for the long-press menus: each subclass's buildMenuItems fills the shared list with items
 * whose clicks call the matching listener field with messageInfo, and needShow then tells whether
 * any item was added.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu

import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.im.uikit.model.MessageInfo

abstract class BaseMenuStrategy(
    val messageInfo: MessageInfo?,
    val list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) {

    var onCopyClickListener: ((MessageInfo?) -> Unit)? = null
    var onMultiSelectClickListener: ((MessageInfo?) -> Unit)? = null
    var onMultiTranslationClickListener: ((MessageInfo?) -> Unit)? = null
    var onDeleteClickListener: ((MessageInfo?) -> Unit)? = null
    var onForwardClickListener: ((MessageInfo?) -> Unit)? = null
    var onRevokeClickListener: ((MessageInfo?) -> Unit)? = null
    var onReportClickListener: ((MessageInfo?) -> Unit)? = null
    var onReplyClickListener: ((MessageInfo?) -> Unit)? = null

    abstract fun buildMenuItems()

    fun needShow(): Boolean = list.isNotEmpty()

    /**
     * 判断消息是否发送超过了1分30秒,作为是否可以撤回的标准
     */
    fun checkWithDrawTimeout(): Boolean {
        if (messageInfo == null) {
            return true
        }
        // Seconds on both sides: a message at msgTime 1000 checked at 1089 gives 89, under 90, so
        // the result is false and revoke stays allowed; a null message counts as timed out.
        val currentTime = System.currentTimeMillis() / 1000
        val messageTime = messageInfo.msgTime
        val spaceTime = 90
        return currentTime - messageTime >= spaceTime
    }
}
