/*
 * Builds the popup menu for a text message: copy and delete always come first, then either recall
 * for the sender's own message or report for someone else's, never both.
 */
package com.fenrivel.android.chat_ui_library.widget.popup.impl

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.widget.popup.BaseMsgMenuStrategy
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

/**
 * 备注说明:文本气泡操作菜单
 */
class TextMenuStrategy(messageInfo: WeMessageModel?) : BaseMsgMenuStrategy(messageInfo ) {

    override fun buildMenuItems(): ArrayList<PopMenuItemModel> {
        val menuList = ArrayList<PopMenuItemModel>()
        menuList.add(
            PopMenuItemModel(
                copyMeunId, R.drawable.ic_copy, ResourcesUtils.getStr(R.string.chat_action_copy)
            )
        )
        menuList.add(
            PopMenuItemModel(
                deleteMeunId, R.drawable.ic_delete, ResourcesUtils.getStr(R.string.chat_action_delete)
            )
        )

        // Recall and report are mutually exclusive because this needs isSelf == true while the
        // next check needs isSelf != true.
        if (messageInfo?.isSelf == true && !checkWithDrawTimeout()) {
            menuList.add(
                PopMenuItemModel(
                    revokeMeunId, R.drawable.ic_revoke, ResourcesUtils.getStr(R.string.chat_action_recall)
                )
            )
        }

        // A null message or null isSelf also counts as not own, so a received text gives [copy,
        // delete, report] and an own text gives [copy, delete, recall] or [copy, delete].
        if (messageInfo?.isSelf != true) {
            menuList.add(
                PopMenuItemModel(
                    reportMeunId, R.drawable.ic_report, ResourcesUtils.getStr(R.string.chat_action_report)
                )
            )
        }

        return menuList
    }

}
