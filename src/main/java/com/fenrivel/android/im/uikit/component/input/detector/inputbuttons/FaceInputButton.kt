/*
 * Face button that toggles between an expression glyph and a keyboard glyph. The state is itself a
 * string resource id, and every assignment redraws the text, so the icon matches the state.
 * needShowKeyboard is true only while the keyboard glyph is set.
 */
package com.fenrivel.android.im.uikit.component.input.detector.inputbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseFuntionButton

public class FaceInputButton : IconfontTextView, BaseFuntionButton {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // The property initializer writes the backing field without going through the setter, so
        // this assignment is what puts the first glyph on screen.
        currentState = state_face
    }

    var currentState = state_face
        set(value) {
            field = value
            setText(value)
        }

    fun switchFaceState() {
        currentState = state_face
    }

    fun switchKeyboardState() {
        currentState = state_keyboard
    }

    override fun enableDetectorAbility(): Boolean {
        return true
    }

    override fun needHideBroad(): Boolean {
        return false
    }

    override fun needShowKeyboard(): Boolean {
        return currentState == state_keyboard
    }

    override fun switchState() {
        currentState = if (currentState == state_face) state_keyboard else state_face
    }

    /**
     * Any int goes straight to setText, so it must be a string resource id. For any value other
     * than state_face, switchState moves to state_face.
     */
    override fun setState(state: Int) {
        currentState = state
    }
    override fun reset() {
        currentState = state_face
    }
    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
    }

    companion object {
        val state_face = R.string.iconf_expression
        val state_keyboard = R.string.iconf_keyboard
    }
}
