/*
 * Shows or hides the reply preview above the chat input. For a non-null message it hides the soft
 * keyboard, builds reply data from the message, wires the preview's close and tap callbacks to the
 * fragment's reset and scroll-to-reply methods, and makes the preview visible with that data. A
 * null message only hides the preview.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.view.View
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.MessageInfo

internal class ShowReplyPreviewAction(
    private val outer: ServiceChatItemClickListener,
    private val fragment: ServiceChatFragment
) : (MessageInfo?) -> Unit {
    override fun invoke(info: MessageInfo?) {
        if (info != null) {
            fragment.mChatInputDetector?.callFromEmotionInputDetector = false
            fragment.mChatInputDetector?.performSoftKeyboardVisible(false, 0)
            val input = ReplyInfoManager.buildReplyInfo(info)
            // Both listeners are reassigned on every call, so each new assignment replaces the
            // previous one instead of stacking.
            fragment.binding.chatInputLayout.viewReplyContent?.closeReplyListener = {
                fragment.resetReplyView()
            }
            fragment.binding.chatInputLayout.viewReplyContent?.itemReplyListener = {
                fragment.scrollToReply()
            }
            fragment.binding.chatInputLayout.viewReplyContent?.visibility = View.VISIBLE
            fragment.binding.chatInputLayout.viewReplyContent?.data = input
        } else {
            fragment.binding.chatInputLayout.viewReplyContent?.visibility = View.GONE
        }
    }
}
