/*
 * Turns a content Uri into an image message and passes it to the layout's message handler.
 */
package com.fenrivel.android.im.uikit.component.input

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CapturePhotoSuccessHandler(
    private val layout: InputLayout,
    private val contentUri: Uri
) {
    suspend fun handle() {
        // Builds the message on Dispatchers.IO and suspends the caller until it finishes.
        val buildInfo = withContext(Dispatchers.IO) {
            CapturePhotoMessageBuilder(layout, contentUri).build()
        }

        // Without a handler the built message is discarded. With one, it is sent and hideSoftInput
        // runs afterwards.
        if (layout.messageHandler != null) {
            layout.messageHandler?.sendMessage(buildInfo)
            layout.hideSoftInput()
        }
    }
}
