package com.fenrivel.android.widget_library.letter

/**
 * LetterView callbacks: position and text of a newly selected entry, and touch end.
 */
interface OnIndexPressListener {
    /**
     *当索引的位置改变时
     */
    fun onIndexChange(index: Int, text: String)

    /**
     * 当触摸事件结束时
     */
    fun onMotionEventEnd()

}
