/*
 * Builds an image message from an untyped data value and passes it to the layout's message
 * handler.
 */
package com.fenrivel.android.im.uikit.component.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OpenPhotoSuccessHandler(
    private val layout: InputLayout,
    private val data: Any
) {
    suspend fun handle() {
        // The builder runs on the IO dispatcher, and handle suspends until the message is ready.
        val buildInfo = withContext(CoroutineScope(Dispatchers.IO).coroutineContext) {
            OpenPhotoMessageBuilder(layout, data).build()
        }

        // Without a handler nothing is sent. With one, the message is sent, then hideSoftInput is
        // called.
        if (layout.messageHandler != null) {
            layout.messageHandler?.sendMessage(buildInfo)
            layout.hideSoftInput()
        }
    }
}
