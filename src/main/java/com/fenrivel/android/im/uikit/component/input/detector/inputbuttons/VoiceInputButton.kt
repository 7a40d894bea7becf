/*
 * Voice button that shows a voice iconfont glyph and passes clicks to a callback. Like the add
 * button, it enables detector ability, returns false for both keyboard flags and ignores state
 * calls.
 */
package com.fenrivel.android.im.uikit.component.input.detector.inputbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseFuntionButton

class VoiceInputButton : IconfontTextView, BaseFuntionButton {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs){
        // The glyph is set once here, and no method changes it afterwards.
        setText(R.string.iconf_voice)
    }

    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener { callback.invoke(it)   }
    }

    override fun enableDetectorAbility(): Boolean {
        return true
    }

    override fun needHideBroad(): Boolean {
        return false
    }

    override fun needShowKeyboard(): Boolean {
        return false
    }

    override fun setState(state: Int) {

    }

    override fun switchState() {

    }

    override fun reset() {

    }


}
