package com.fenrivel.android.im.uikit.interfaces

import android.view.View
import com.fenrivel.android.im.uikit.component.face.data.Emoji

/**
 * custom emoji click listener interface
 */
interface OnEmojiClickListener {
    /**
     * An emoji was clicked
     */
    fun onEmojiClick(emoji: Emoji?)

    /**
     * Delete emoji
     */
    fun onEmojiDelete()

    /**
     * Group chooses an emoticon
     */
    fun onCustomFaceClick(groupIndex: Int, emoji: Emoji?)
    /**
     * Long presses pass the pressed view along with a nullable emoji. This matches the
     * OnCustomerFaceClickListener signature.
     */
    fun onEmojiLongClick(view: View, emoji: Emoji?)
}
