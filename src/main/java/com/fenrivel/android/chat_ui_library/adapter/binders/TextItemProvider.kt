/*
 * Renders a text message body. Font size and color come from the game-page body style in
 * GameChatStyleManager, and the color value is passed through ResourcesUtils.getColor. FaceManager
 * then writes msgBody into msgText with emoji handling.
 */
package com.fenrivel.android.chat_ui_library.adapter.binders

import android.view.View

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.databinding.ViewMsgTextBinding
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.model_library.model.im.GameChatStyleManager
import com.fenrivel.android.model_library.model.im.WeMessageModel

class TextItemProvider : BaseTemplateProvider() {
    override fun getMsgBodyLayoutId(): Int = R.layout.view_msg_text

    override fun convertChild(view: View, item: WeMessageModel) {
        ViewMsgTextBinding.bind(view).apply {
            msgText.textSize = GameChatStyleManager.forGamePage.run {
                bodyStyle.textSize
            }

            msgText.setTextColor(ResourcesUtils.getColor(GameChatStyleManager.forGamePage.run {
                bodyStyle.textColor
            }))

            FaceManager.getInstance()
                .handlerEmojiText(msgText, item.msgBody, false)

            return@apply
        }

    }

    /**
     * Text messages must carry msgType 273 to reach this provider.
     */
    override val itemViewType: Int
        get() = 273
}
