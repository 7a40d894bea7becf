/*
 * Builds the popup menu for a merged message, returning at most two items in a fixed order: recall
 * when permitted, followed by delete, which is always included.
 */
package com.fenrivel.android.chat_ui_library.widget.popup.impl

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.widget.popup.BaseMsgMenuStrategy
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

class MergeMenuStrategy(messageInfo: WeMessageModel?) : BaseMsgMenuStrategy(messageInfo ) {

    override fun buildMenuItems(): ArrayList<PopMenuItemModel> {
        // A fresh list per call; its insertion order is the order the items are returned in.
        val mMenuList = ArrayList<PopMenuItemModel>()

        // Recall needs isSelf true and checkWithDrawTimeout() false; for example a received merged
        // message yields only [delete].
        if (messageInfo?.isSelf == true && !checkWithDrawTimeout()) {
            mMenuList.add(
                PopMenuItemModel(
                    revokeMeunId,
                    R.drawable.ic_revoke,
                    ResourcesUtils.getStr(R.string.chat_action_recall)
                )
            )
        }

        mMenuList.add(
            PopMenuItemModel(
                deleteMeunId,
                R.drawable.ic_delete,
                ResourcesUtils.getStr(R.string.chat_action_delete)
            )
        )

        return mMenuList
    }

}
