/*
 * Builds the popup menu for an audio message: recall is offered first when allowed, and delete is
 * always present as the last item.
 */
package com.fenrivel.android.chat_ui_library.widget.popup.impl

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.widget.popup.BaseMsgMenuStrategy
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

class AudioMenuStrategy(messageInfo: WeMessageModel?) : BaseMsgMenuStrategy(messageInfo ) {

    override fun buildMenuItems(): ArrayList<PopMenuItemModel> {
        val menuList = ArrayList<PopMenuItemModel>()

        // A null message or null isSelf fails this test, so recall appears only when isSelf is
        // true and checkWithDrawTimeout() returns false; the result is then [recall, delete],
        // otherwise [delete].
        if (messageInfo?.isSelf == true && !checkWithDrawTimeout()) {
            menuList.add(
                PopMenuItemModel(
                    revokeMeunId, R.drawable.ic_revoke, ResourcesUtils.getStr(R.string.chat_action_recall)
                )
            )
        }

        menuList.add(
            PopMenuItemModel(
                deleteMeunId, R.drawable.ic_delete, ResourcesUtils.getStr(R.string.chat_action_delete)
            )
        )

        return menuList
    }

}
