package com.fenrivel.android.im.uikit.interfaces

import android.view.View
import android.widget.EditText
import com.fenrivel.android.im.uikit.base.BaseInputFragment
import com.fenrivel.android.im.uikit.model.InputMoreActionUnit

/**
 * In each disable method, passing true switches off the matching input or action.
 */
interface IInputLayout {
    fun disableCaptureAction(disable: Boolean)

    fun disableVideoRecordAction(disable: Boolean)

    fun disableAudioInput(disable: Boolean)

    fun disableSendFileAction(disable: Boolean)

    fun disableSendPhotoAction(disable: Boolean)

    fun disableEmojiInput(disable: Boolean)

    fun disableMoreInput(disable: Boolean)

    fun disableTextInput(disable: Boolean)

    fun disableTextSend(disable: Boolean)

    /**
     * Add an action to the more input area
     *
     * @param action The details of the action
     */
    fun addAction(action: InputMoreActionUnit?)

    /**
     * replace the input area
     */
    fun replaceMoreInput(listener: View.OnClickListener)

    /**
     * Overload of the method above. It swaps in a fragment rather than a click listener, and
     * Kotlin picks the overload by argument type.
     */
    fun replaceMoreInput(fragment: BaseInputFragment)

    /**
     * Get the text box in the input area
     *
     * @return  An edittext control that allows users to enter information
     */
    fun getInputText(): EditText?

    /**
     * 是否开启视频通话
     */
    fun enableVideoCall(): Boolean

    /**
     * 是否开启语音通话
     */
    fun enableAudioCall(): Boolean
}
