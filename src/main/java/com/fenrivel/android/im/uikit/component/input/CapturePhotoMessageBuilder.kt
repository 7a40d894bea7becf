/*
 * Builds an image message from a content Uri, using the input layout's context.
 */
package com.fenrivel.android.im.uikit.component.input

import android.net.Uri

import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.model.MessageInfo

internal class CapturePhotoMessageBuilder(
    private val layout: InputLayout,
    private val contentUri: Uri
) {
    suspend fun build(): MessageInfo {
        // Delegates to MessageInfoUtil.buildImageMessage, passing the Uri and a fixed true flag.
        return MessageInfoUtil.buildImageMessage(layout.context, contentUri, true)
    }
}
