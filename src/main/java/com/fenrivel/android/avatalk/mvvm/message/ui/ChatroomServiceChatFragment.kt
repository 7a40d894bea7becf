/*
 * Chatroom variant of ServiceChatFragment. newFragment packs the ChatInfo and show_title_key=false
 * into the arguments. initEvent then points the input layout at this fragment's
 * childFragmentManager.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import com.fenrivel.android.im.uikit.model.ChatInfo

class ChatroomServiceChatFragment : ServiceChatFragment() {
    companion object {
        fun newFragment(chatInfo: ChatInfo): ChatroomServiceChatFragment {
            val fragment = ChatroomServiceChatFragment()
            val bundle = Bundle()
            bundle.putSerializable("chatInfo", chatInfo)
            bundle.putBoolean("show_title_key", false)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initEvent() {
        super.initEvent()
        // This runs after super.initEvent, so the assignment overwrites any listener the parent
        // set.
        binding.chatInputLayout.onGetFragmentManagerCallbackListener = {
            childFragmentManager
        }
    }
}
