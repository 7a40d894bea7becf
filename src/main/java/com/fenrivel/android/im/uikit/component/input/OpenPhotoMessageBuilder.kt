/*
 * Builds an image message from an untyped data value, using the input layout's context.
 */
package com.fenrivel.android.im.uikit.component.input

import android.net.Uri

import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.model.MessageInfo

internal class OpenPhotoMessageBuilder(
    private val layout: InputLayout,
    private val data: Any
) {
    suspend fun build(): MessageInfo {
        // The data must be a Uri. Any other type throws ClassCastException here, before the
        // message is built.
        return MessageInfoUtil.buildImageMessage(layout.context, data as Uri, true)
    }
}
