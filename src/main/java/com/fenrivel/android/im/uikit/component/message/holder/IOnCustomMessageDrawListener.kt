/*
 * A callback that draws a custom message at a list position into an ICustomMessageViewGroup.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import com.fenrivel.android.im.uikit.model.MessageInfo

interface IOnCustomMessageDrawListener {
    fun onDraw(parent: ICustomMessageViewGroup?, data: MessageInfo?, position: Int)
}
