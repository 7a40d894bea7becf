/*
 * Maps a message's msgType to its menu strategy and returns the items that strategy builds, so
 * callers get a menu list without choosing a class themselves. A null message or any type not
 * listed falls through to TextMenuStrategy, which receives that null or unmatched message as it
 * is.
 */
package com.fenrivel.android.chat_ui_library.widget.popup

import com.fenrivel.android.chat_ui_library.widget.popup.impl.AudioCallMenuStrategy
import com.fenrivel.android.chat_ui_library.widget.popup.impl.AudioMenuStrategy
import com.fenrivel.android.chat_ui_library.widget.popup.impl.CustomMenuStrategy
import com.fenrivel.android.chat_ui_library.widget.popup.impl.ImageMenuStrategy
import com.fenrivel.android.chat_ui_library.widget.popup.impl.MergeMenuStrategy
import com.fenrivel.android.chat_ui_library.widget.popup.impl.TextMenuStrategy
import com.fenrivel.android.chat_ui_library.widget.popup.impl.TsMenuStrategy
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

object MsgMenuStrategyFactory {
    /**
     * Each call constructs a fresh strategy, so nothing is cached between messages.
     */
    fun create(messageInfo: WeMessageModel?): ArrayList<PopMenuItemModel> {
        val strategy: BaseMsgMenuStrategy
        // For a null message, msgType is null and matches no numbered branch.
        when (messageInfo?.msgType) {
            273 -> {
                strategy = TextMenuStrategy(messageInfo)
            }

            281 -> {
                strategy = TsMenuStrategy(messageInfo)
            }

            274 -> {
                strategy = ImageMenuStrategy(messageInfo)
            }

            275 -> {
                strategy = AudioMenuStrategy(messageInfo)
            }

            279 -> {
                strategy = CustomMenuStrategy(messageInfo)
            }

            280 -> {
                strategy = MergeMenuStrategy(messageInfo)
            }

            288 -> {
                strategy = AudioCallMenuStrategy(messageInfo)
            }

            else -> {//未支持的消息类型，默认走文本类型；
                strategy = TextMenuStrategy(messageInfo)
            }
        }
        // The list returned is exactly the one the chosen strategy builds.
        return strategy.buildMenuItems()
    }
}
