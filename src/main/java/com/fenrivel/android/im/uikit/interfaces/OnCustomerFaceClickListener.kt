/*
 * Callback for custom emoji events: a tap passes its group index, the mall entry takes no
 * arguments, and a long press passes the pressed view.
 */
package com.fenrivel.android.im.uikit.interfaces

import android.view.View
import com.fenrivel.android.im.uikit.component.face.data.Emoji

/**
 * Group emoticon interface
 */
interface OnCustomerFaceClickListener {
    /**
     * Group chooses an emoticon
     */
    fun onCustomFaceClick(groupIndex: Int, emoji: Emoji?)
    fun onMallClick()
    fun onEmojiLongClick(view: View, emoji: Emoji?)

}
