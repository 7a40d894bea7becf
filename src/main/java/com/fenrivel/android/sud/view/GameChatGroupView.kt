/*
 * Compound view for a game screen's chat area: an emoji button, an input tap target and a
 * container for a chat fragment. init inflates the layout and wires the clicks. The host then sets
 * emojiClick and inputClick and passes its FragmentManager to bindChat, which adds a
 * ChatUiFragment under a fixed tag. Clicks only forward to the callbacks, so with none set they do
 * nothing.
 */
package com.fenrivel.android.sud.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.chat_ui_library.BaseChatUiFragment
import com.fenrivel.android.chat_ui_library.widget.popup.MsgMenuStrategyFactory
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.ViewGameChatGroupLayoutBinding
import com.fenrivel.android.model_library.model.im.PopMenuItemModel
import com.fenrivel.android.model_library.model.im.WeMessageModel

class GameChatGroupView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attr, defStyleAttr) {
    private lateinit var binding: ViewGameChatGroupLayoutBinding
    private val TAG = "GameChatGroupView"
    var emojiClick: (() -> Unit)? = null
    var inputClick: (() -> Unit)? = null
        set(value) {
            field = value
        }
    var bindChat: FragmentManager? = null
        set(value) {
            field = value
            value?.let {
                // Because of the tag check, assigning bindChat again, or to a manager that already
                // restored the fragment, does not add a second chat fragment.
                if (value.findFragmentByTag(TAG) == null) {
                    value.beginTransaction().add(R.id.gameChatLayout, ChatUiFragment(), TAG).commit()
                }
            }
        }

    init {
        LayoutInflater.from(context).let {
            binding = ViewGameChatGroupLayoutBinding.inflate(it, this, true)
        }
        initEvent()
    }

    private fun initEvent() {
        binding.icEmoji.clickWithTrigger {
            emojiClick?.invoke()
        }
        binding.tvInput.clickWithTrigger {
            inputClick?.invoke()
        }
    }

    /**
     * Builds the popup menu items for a message by delegating to MsgMenuStrategyFactory.
     */
    class ChatUiFragment : BaseChatUiFragment() {
        override fun createPopMenuFactory(weMessageModel: WeMessageModel): ArrayList<PopMenuItemModel> {
            return MsgMenuStrategyFactory.create(weMessageModel)
        }
    }
}
