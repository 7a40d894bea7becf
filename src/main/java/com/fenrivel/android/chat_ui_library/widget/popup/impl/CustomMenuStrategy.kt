/*
 * Builds the popup menu for a custom message by parsing its JSON body into a CustomMsgModel and
 * choosing items from the parsed type. A null or empty body, or a parsed model whose data is null,
 * gives an empty menu; otherwise delete is always added, preceded by recall for a few recallable
 * types.
 */
package com.fenrivel.android.chat_ui_library.widget.popup.impl

import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.widget.popup.BaseMsgMenuStrategy
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.CustomMsgModel
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

class CustomMenuStrategy(messageInfo: WeMessageModel?) : BaseMsgMenuStrategy(messageInfo) {
    override fun buildMenuItems(): ArrayList<PopMenuItemModel> {
        val menuList = ArrayList<PopMenuItemModel>()

        val customModel: CustomMsgModel<CustomMsgGift>? = buildCustomModel(messageInfo?.msgBody)

        // Delete is added only inside this check, so a message with no body or with null data
        // shows no items at all.
        if (customModel?.data != null) {
            // Only these three types can be recalled; for example a self-sent SHARE message with
            // checkWithDrawTimeout() false gives [recall, delete], while any other type gives
            // [delete].
            when (customModel.type) {
                "SHARE", "CUSTOM_FACE", "SHARE_MESSAGE" -> {
                    if (messageInfo?.isSelf == true && !checkWithDrawTimeout()) {
                        menuList.add(
                            PopMenuItemModel(
                                revokeMeunId,
                                R.drawable.ic_revoke,
                                ResourcesUtils.getStr(R.string.chat_action_recall)
                            )
                        )
                    }
                }
                else -> {}
            }

            menuList.add(
                PopMenuItemModel(
                    deleteMeunId,
                    R.drawable.ic_delete,
                    ResourcesUtils.getStr(R.string.chat_action_delete)
                )
            )
        }
        return menuList
    }

    private fun buildCustomModel(msgBody: String?): CustomMsgModel<CustomMsgGift>? {
        // Returning early skips JSON parsing for a null or empty body, which makes buildMenuItems
        // return an empty list.
        if (msgBody.isNullOrEmpty()) {
            return null
        }

        // Parses the body as a CustomMsgModel whose data uses CustomMsgGift as its type argument.
        return JsonUtils.fromResultJson(
            msgBody,
            CustomMsgModel::class.java,
            CustomMsgGift::class.java,
        ) as CustomMsgModel<CustomMsgGift>
    }
}
