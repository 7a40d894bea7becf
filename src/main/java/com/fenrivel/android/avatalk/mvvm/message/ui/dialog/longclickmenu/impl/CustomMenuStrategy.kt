/*
 * Builds the long-press popup menu for a custom IM message, filling the shared item list in
 * display order. buildMenuItems clears the list, then uses messageToCustomModel to parse the
 * custom element JSON. The parsed type decides whether forward and revoke appear ahead of the
 * reply, delete and multi-select entries that every parsed message gets.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup.PopMenuItemBean
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 自定义消息菜单策略
 */
class CustomMenuStrategy(
    messageInfo: MessageInfo?,
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) :
    BaseMenuStrategy(messageInfo, list) {
    override fun buildMenuItems() {
        list.clear()
        val customModel: CustomMsgModel<*>? = messageToCustomModel(messageInfo?.timMessage)
        // A missing model or a missing payload leaves the list empty, so no items are offered at
        // all.
        if (customModel?.data == null) return
        // 只有分享类和自定义表情消息可以转发/撤回
        when (customModel.type) {
            "SHARE",
            "CUSTOM_FACE",
            "SHARE_MESSAGE" -> {
                list.add(
                    PopMenuItemBean(
                        R.string.iconf_forward_solid,
                        ResourcesUtils.getStr(R.string.forward_button)
                    ) {
                        // The listener is read when the item is tapped, not when the menu is
                        // built; if it is still null then the tap does nothing.
                        onForwardClickListener?.invoke(messageInfo)
                    }
                )
                // Revoke needs the user's own message and checkWithDrawTimeout returning false.
                // For example, the user's own SHARE message inside the window yields forward,
                // revoke, reply, delete, multi-select.
                if (messageInfo?.isSelf == true && !checkWithDrawTimeout()) {
                    // A customInt of 5 suppresses revoke even inside the withdraw window.
                    if (messageInfo!!.customInt != 5) {
                        list.add(
                            PopMenuItemBean(
                                R.string.iconf_revoke,
                                ResourcesUtils.getStr(R.string.revoke_action)
                            ) {
                                onRevokeClickListener?.invoke(messageInfo)
                            }
                        )

                    }
                }

            }

        }
        // Appended for every message whose payload parsed, whatever its type, after any forward
        // and revoke entries.
        list.add(
            PopMenuItemBean(
                R.string.iconf_msg_reply,
                ResourcesUtils.getStr(R.string.reply)
            ) {
                onReplyClickListener?.invoke(messageInfo)
            }
        )
        list.add(
            PopMenuItemBean(
                R.string.iconf_delete,
                ResourcesUtils.getStr(R.string.delete)
            ) {
                onDeleteClickListener?.invoke(messageInfo)
            }
        )
        list.add(
            PopMenuItemBean(
                R.string.iconf_message_select,
                ResourcesUtils.getStr(R.string.titlebar_mutiselect)
            ) {
                onMultiSelectClickListener?.invoke(messageInfo)
            }
        )
    }

    fun messageToCustomModel(v2TIMMessage: V2TIMMessage?): CustomMsgModel<*>? {
        val dataStr = v2TIMMessage?.customElem?.data
        // The payload's data is parsed as CustomMsgGift whatever the message type turns out to be.
        return JsonUtils.fromResultJson(dataStr, CustomMsgModel::class.java,CustomMsgGift::class.java)

    }
}
