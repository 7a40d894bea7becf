/*
 * Chatroom variant of SingleChatFragment, built by newFragment with the ChatInfo and
 * show_title_key=false. Its input layout is given this fragment's childFragmentManager, and it
 * reports a fixed gift dialog event source.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import com.fenrivel.android.im.uikit.model.ChatInfo

class ChatroomSingleChatFragment : SingleChatFragment() {
    companion object {
        fun newFragment(chatInfo: ChatInfo): ChatroomSingleChatFragment {
            val fragment = ChatroomSingleChatFragment()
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

    override fun getGiftDialogEventSource(): String {
        return "语聊房消息"
    }
}
