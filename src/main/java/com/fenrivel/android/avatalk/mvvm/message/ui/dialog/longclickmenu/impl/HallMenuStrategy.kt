/*
 * Builds the long-press menu for hall broadcast messages. Delete is always offered, and a
 * translate entry is added for custom announcements and greetings that have not been translated
 * yet. buildMenuItems clears the shared list, then uses messageToCustomModel to read the action
 * from the custom element JSON and the message's localCustomData to read the translation state.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup.PopMenuItemBean
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.BaseMenuStrategy
import com.fenrivel.android.im.uikit.model.CustomMsgCommon
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 包广播菜单策略
 */
class HallMenuStrategy(
    messageInfo: MessageInfo?,
    list: MutableList<MessageLongClickPopup.PopMenuItemBean>
) :
    BaseMenuStrategy(messageInfo, list) {
    override fun buildMenuItems() {
        list.clear()
        // Delete comes first and is unconditional, so the list is never empty after a call.
        list.add(
            PopMenuItemBean(
                R.string.iconf_delete,
                ResourcesUtils.getStr(R.string.delete)
            ) {
                onDeleteClickListener?.invoke(messageInfo)
            }
        )
        // 128: 自定义消息
        if (messageInfo?.msgType == 128) {
            val customModel: CustomMsgModel<*>? =
                messageToCustomModel(messageInfo?.timMessage)
            // Any other action, or a payload that yields no model, leaves delete as the only item.
            if (customModel?.action == "HALL_ANNOUNCEMENT" || customModel?.action == "TIP_GREET") {
                val localCustomData =messageInfo?.timMessage?.localCustomData
                val bean = localCustomData?.let { JsonUtils.fromJson(it, MsgTranslationBean::class.java) }
                // A null bean, for example when no localCustomData is stored, compares as null !=
                // 1 and so still shows translate; only translationState 1 hides it.
                if (bean?.translationState != 1) {
                    list.add(
                        PopMenuItemBean(
                            R.string.iconf_share_translation,
                            ResourcesUtils.getStr(R.string.translation_button)
                        ) {
                            onMultiTranslationClickListener?.invoke(messageInfo)
                        }
                    )
                }
            }
        }

    }

    fun messageToCustomModel(v2TIMMessage: V2TIMMessage?): CustomMsgModel<*>? {
        val dataStr = v2TIMMessage?.customElem?.data
        // Parsed with CustomMsgCommon as the data type; only the action field is read by
        // buildMenuItems.
        return JsonUtils.fromResultJson(dataStr,
            CustomMsgModel::class.java,
            CustomMsgCommon::class.java
        )

    }
}
