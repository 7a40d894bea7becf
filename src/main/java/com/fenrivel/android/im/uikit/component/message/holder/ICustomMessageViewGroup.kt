/*
 * A container that custom message drawing fills with a content view or a positioned item view.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View

import com.fenrivel.android.im.uikit.model.MessageInfo

interface ICustomMessageViewGroup {
    fun addMessageContentView(contentView: View?)
    fun addMessageItemView(view: View?, position: Int, messageInfo: MessageInfo?)
}
