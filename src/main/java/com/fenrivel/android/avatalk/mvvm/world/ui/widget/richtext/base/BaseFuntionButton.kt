/*
 * Toolbar buttons report whether the function container or the keyboard should show, and they
 * forward clicks.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base

import android.view.View

/**
 * 底层基本的功能按钮，区分是否需要显示加载Container内容，是否需要显示键盘
 */
interface BaseFuntionButton {
    fun needShowContainer(): Boolean
    fun needShowKeyboard(): Boolean
    fun onClickListener(callback: (View) -> Unit)
    fun reset()
}
