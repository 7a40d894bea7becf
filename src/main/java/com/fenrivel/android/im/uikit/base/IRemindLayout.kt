package com.fenrivel.android.im.uikit.base

import android.view.View
import android.widget.TextView

/**
 * A one-line reminder bar with a text and an action button.
 */
interface IRemindLayout {
    fun getContentText(): TextView?

    fun getActonButton(): TextView?

    fun setContent(content: String?)

    fun setActonButtonText(text: String?)

    fun setActonButtonEnabled(enable: Boolean)

    fun setOnRemindClickListener(listener: View.OnClickListener?)
}
