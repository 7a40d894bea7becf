/*
 * Builds the popup menu for an audio call message, and buildMenuItems always returns a single
 * delete item whatever the message's sender or state.
 */
package com.fenrivel.android.chat_ui_library.widget.popup.impl

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.widget.popup.BaseMsgMenuStrategy
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

class AudioCallMenuStrategy(messageInfo: WeMessageModel?) : BaseMsgMenuStrategy(messageInfo ) {

    /**
     * A new list is created on each call, so a caller can change it without affecting the menu
     * built next time.
     */
    override fun buildMenuItems(): ArrayList<PopMenuItemModel> {
        val menuList = ArrayList<PopMenuItemModel>()
        menuList.add(
            PopMenuItemModel(
                deleteMeunId, R.drawable.ic_delete, ResourcesUtils.getStr(R.string.chat_action_delete)
            )
        )
        return menuList
    }
}
