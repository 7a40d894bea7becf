/*
 * Chatroom variant of ChatForwardHistoryFragment. newFragment stores the message under
 * "message_info" and sets show_title_key to false, and the fragment uses adjust-pan soft input.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import android.view.WindowManager
import com.fenrivel.android.im.uikit.model.MessageInfo

class ChatroomChatForwardHistoryFragment : ChatForwardHistoryFragment() {
    companion object {
        fun newFragment(messageInfo: MessageInfo?): ChatroomChatForwardHistoryFragment {
            val fragment = ChatroomChatForwardHistoryFragment()
            val bundle = Bundle()
            bundle.putSerializable("message_info", messageInfo)
            bundle.putBoolean("show_title_key", false)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
}
