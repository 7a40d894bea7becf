package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.widget.TextView

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.CallModel
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.DateTimeUtil

/**
 * itemView must not be null; the !! throws before any view is bound.
 */
class MessageAudioCallHolder(itemView: View?) : MessageContentHolder(itemView!!) {
    var icon_left: View? = null
    var icon_right: View? = null
    var text: TextView? = null
    override val variableLayout: Int
        get() = R.layout.weco_message_adapter_content_audio_call

    override fun initVariableViews() {
        icon_left = itemView.findViewById(R.id.icon_left)
        icon_right = itemView.findViewById(R.id.icon_right)
        text = itemView.findViewById(R.id.text)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        // A null message counts as not mine, so the left icon shows.
        val isMine = msg?.isSelf == true
        if (isMine) {
            // 自己发的
            icon_left?.visibility = View.GONE
            icon_right?.visibility = View.VISIBLE
        } else {
            // 别人发的
            icon_left?.visibility = View.VISIBLE
            icon_right?.visibility = View.GONE
        }

        msg?.timMessage?.apply {
            // Call data is read from customElem first and, only if that yields null, from the
            // whole message.
            var data = CallModel.convert2VideoCallData(customElem)
            if (data == null) {
                // customElem 中没有数据时，从消息本身转换
                data = CallModel.convert2VideoCallData(this)
            }
            var msgStr: String? = null
            data?.run {
                // Actions 1 and 7 leave msgStr null, and unlisted actions show the generic custom
                // message text.
                when (action) {
                    6 -> msgStr =
                        ResourcesUtils.getStr(R.string.audio_line_busy)

                    1 -> {}
                    2 -> msgStr =
                        ResourcesUtils.getStr(R.string.audio_cancelled)

                    3 -> msgStr =
                        ResourcesUtils.getStr(R.string.audio_call_declined)

                    4 -> msgStr =
                        ResourcesUtils.getStr(R.string.audio_not_answer)

                    // The ended text has the call duration appended, formatted by
                    // formatSecondsTo00.
                    5 -> msgStr =
                        ResourcesUtils.getStr(R.string.audio_call_ended) +
                                DateTimeUtil.formatSecondsTo00(duration)

                    7 -> {}
                    else -> msgStr = ResourcesUtils.getStr(R.string.custom_message)
                }
            }
            // A null msgStr leaves the text view as it was.
            msgStr?.let {
                text?.text = msgStr
            }
        }
    }
}
