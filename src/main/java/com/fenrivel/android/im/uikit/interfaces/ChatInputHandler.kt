package com.fenrivel.android.im.uikit.interfaces

/**
 * What the chat screen hears from its input layout.
 */
interface ChatInputHandler {
    /** The input area got taller or was tapped: the list should keep its last message in view. */
    fun onInputAreaClick()

    /**
     * A voice recording changed: 2 done and sent, 3 cancelled, 4 too short, 5 failed.
     */
    fun onRecordStatusChanged(status: Int)
}
