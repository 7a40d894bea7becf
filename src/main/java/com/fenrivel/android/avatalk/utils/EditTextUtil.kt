/*
 * Lets a multi-line EditText inside a scrolling parent scroll its own text. While the text can
 * scroll vertically, a touch asks the parent not to intercept, and the request is lifted on
 * finger-up. The listener returns false, so the EditText still handles the touch itself.
 */
package com.fenrivel.android.avatalk.utils

import android.view.MotionEvent
import android.widget.EditText

class EditTextUtil {
    companion object {
        fun setOnTouchListener(editText: EditText?) {
            // Replaces any touch listener already set on the EditText.
            editText?.setOnTouchListener { v, event ->
                if (canVerticalScroll(editText!!)) {
                    //垂直可滚动
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return@setOnTouchListener false
            }
        }

        /**
         * EditText竖直方向是否可以滚动
         *
         * @param editText 需要判断的EditText
         * @return true：可以滚动 false：不可以滚动
         */
        private fun canVerticalScroll(editText: EditText): Boolean {
            //滚动的距离
            val scrollY = editText.scrollY
            //控件内容的总高度
            val scrollRange = editText.layout.height
            //控件实际显示的高度
            val scrollExtent: Int =
                editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
            //控件内容总高度与实际显示高度的差值
            val scrollDifference = scrollRange - scrollExtent
            // A difference of 0 means the content fits exactly. Otherwise, with a difference of
            // 100 and scrollY 0, 0 < 99 gives true. With a difference of 1 or a negative one, such
            // as -20, scrollY 0 gives false.
            return if (scrollDifference == 0) {
                false
            } else scrollY > 0 || scrollY < scrollDifference - 1
        }
    }
}
