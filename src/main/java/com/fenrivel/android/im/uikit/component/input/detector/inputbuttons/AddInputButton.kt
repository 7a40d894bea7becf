/*
 * Add button that shows an iconfont glyph and passes clicks to a callback. It reports detector
 * ability as enabled and both keyboard flags as false, and it keeps no state, so setState,
 * switchState and reset do nothing.
 */
package com.fenrivel.android.im.uikit.component.input.detector.inputbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseFuntionButton

class AddInputButton : IconfontTextView, BaseFuntionButton {
    /**
     * For one-argument calls Kotlin picks this overload over the defaulted one, and it passes null
     * attributes on.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) :
            super(context, attrs) {
        setText(R.string.iconf_step_add)
    }

    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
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
