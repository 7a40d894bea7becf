/*
 * Filters typed text so that a space is not doubled at the start or end of the field and a newline
 * is not doubled at the end.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui.dialog.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * 判断当文字开头和结尾的时候，限制输入空格和换行符
 */
class SpaceAndLineInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int,
        end: Int, dest: Spanned?,
        dstart: Int, dend: Int
    ): CharSequence {
        val destOld = dest.toString()
        val sourceNew = source.toString()
        // Returning "" drops the input and any other return passes source through whole; for
        // example, typing " " at index 0 or 1 of " hi" is rejected.
        if (" " == sourceNew && destOld.startsWith(" ") && (dstart == 0 || dstart == 1)) {
            return ""
        }
        if (" " == sourceNew && destOld.endsWith(" ") && (dstart == destOld.length || dstart == destOld.length - 1)) {
            return ""
        }
        return if ("\n" == sourceNew && destOld.endsWith("\n") && dstart == destOld.length) "" else sourceNew
    }
}
