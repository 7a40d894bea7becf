/*
 * Picks the menu strategy for a long-pressed message by its msgType; create serves the normal chat
 * and createHallMsgMenu the hall. Both hand on the same list, so the caller's list receives the
 * items once buildMenuItems runs. Neither builds items itself.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu

import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.AudioCallMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.AudioMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.CustomMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.HallMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.HallTextMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.ImageMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.MergeMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.TextMenuStrategy
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.longclickmenu.impl.TsMenuStrategy
import com.fenrivel.android.im.uikit.model.MessageInfo

/**
 * 根据消息类型选择长按菜单
 */
object MenuStrategyFactory {

    /**
     * Returns a fresh strategy on each call; its listeners stay unset until the caller assigns
     * them.
     */
    fun create(
        messageInfo: MessageInfo?,
        list: MutableList<MessageLongClickPopup.PopMenuItemBean>
    ) : BaseMenuStrategy {
        // A null message or any unlisted type falls to else and gets the text menu, so a new type
        // needs its own branch to get a different menu.
        return when (messageInfo?.msgType) {
            // 文本
            0 -> TextMenuStrategy(messageInfo,list)
            // 图片
            32 -> ImageMenuStrategy(messageInfo,list)
            // 音频
            48 -> AudioMenuStrategy(messageInfo,list)
            // 自定义（语音通话）
            144 -> AudioCallMenuStrategy(messageInfo,list)
            // 转发消息
            129 -> MergeMenuStrategy(messageInfo,list)
            // 新话题
            4096 -> TsMenuStrategy(messageInfo,list)
            // 自定义
            128 -> CustomMenuStrategy(messageInfo,list)

            else -> TextMenuStrategy(messageInfo,list)
        }
    }

    fun createHallMsgMenu(messageInfo: MessageInfo?,
                          list: MutableList<MessageLongClickPopup.PopMenuItemBean>) : BaseMenuStrategy {
        // Only type 0 gets the hall text menu; a null message or any other type, type 32 included,
        // gets HallMenuStrategy.
        return when (messageInfo?.msgType) {
            // 文本
            0 -> HallTextMenuStrategy(messageInfo,list)
            // 默认菜单
            else -> HallMenuStrategy(messageInfo,list)
        }
    }
}
