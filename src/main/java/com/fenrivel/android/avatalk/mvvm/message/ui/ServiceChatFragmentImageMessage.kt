/*
 * An extension on ServiceChatFragment that treats the text as an image file path and builds an
 * image MessageInfo from it with MessageInfoUtil.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.model.MessageInfo

internal suspend fun ServiceChatFragment.buildImageMessage(str: CharSequence): MessageInfo {
    return MessageInfoUtil.buildImageMessageWithPath(requireContext(), str.toString(), true)
}
