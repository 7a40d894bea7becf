/*
 * Contract shared by the input-bar buttons: a hook for a click callback, three behaviour flags and
 * state calls that an implementation may leave empty.
 */
package com.fenrivel.android.im.uikit.component.input.detector.base

import android.view.View

interface BaseFuntionButton {
    fun onClickListener(callback: (View) -> Unit)
    fun enableDetectorAbility(): Boolean
    fun needHideBroad(): Boolean
    fun needShowKeyboard(): Boolean
    fun setState(state: Int)
    fun switchState()
    fun reset()
}
