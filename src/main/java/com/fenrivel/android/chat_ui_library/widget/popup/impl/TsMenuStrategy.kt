/*
 * Builds the popup menu for this message type, and its only item is copy, with no sender or
 * timeout check.
 */
package com.fenrivel.android.chat_ui_library.widget.popup.impl

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.widget.popup.BaseMsgMenuStrategy
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

class TsMenuStrategy(messageInfo: WeMessageModel?) : BaseMsgMenuStrategy(messageInfo) {
    /**
     * Unlike the text menu, delete, recall and report are never offered here, so the result is
     * always [copy].
     */
    override fun buildMenuItems(): ArrayList<PopMenuItemModel> {
        val menuList = ArrayList<PopMenuItemModel>()
        menuList.add(
            PopMenuItemModel(
                copyMeunId, R.drawable.ic_copy, ResourcesUtils.getStr(R.string.chat_action_copy)
            )
        )
        return menuList
    }
}
