/*
 * Takes a non-null message to send; implementations decide how it goes out.
 */
package com.fenrivel.android.im.uikit.interfaces

import com.fenrivel.android.im.uikit.model.MessageInfo

interface MessageHandler {
    fun sendMessage(msg: MessageInfo)
}
