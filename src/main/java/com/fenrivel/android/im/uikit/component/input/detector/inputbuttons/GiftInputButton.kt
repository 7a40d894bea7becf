/*
 * Image-based gift button that only forwards clicks. Among the four buttons here it is the one
 * that reports detector ability as false, and its state methods are empty.
 */
package com.fenrivel.android.im.uikit.component.input.detector.inputbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseFuntionButton

class GiftInputButton:AppCompatImageView,BaseFuntionButton {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

    }
    override fun reset() {

    }

    override fun onClickListener(callback: (View) -> Unit) {
        setOnClickListener {
            callback.invoke(it)
        }
    }

    override fun enableDetectorAbility(): Boolean {
        return false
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

}
