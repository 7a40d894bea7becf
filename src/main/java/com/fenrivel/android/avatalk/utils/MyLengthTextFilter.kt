/*
 * InputFilter that caps text at mMax as counted by BaseStringUtils.getWordCountCode with UTF-8,
 * keeping as much of each insertion as fits.
 */
package com.fenrivel.android.avatalk.utils

import android.text.InputFilter
import android.text.Spanned
import com.fenrivel.android.avatalk.base.utils.BaseStringUtils

class MyLengthTextFilter(var mMax: Int = 0) : InputFilter {

    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        // Room left after removing the replaced span; for example, mMax 10 with dest counting 8
        // and nothing replaced gives 2.
        var keep: Int = mMax - (BaseStringUtils.getWordCountCode(dest.toString(), "UTF-8") - (dend - dstart))

        return when {
            keep <= 0 -> {
                ""
            }
            // Returning null accepts the source unchanged.
            keep >= end - start -> {
                null
            }
            else -> {
                keep += start
                // Keeps surrogate pairs whole by dropping a trailing high surrogate, rejecting the
                // insertion if nothing remains.
                if (Character.isHighSurrogate(source!![keep - 1])) {
                    --keep
                    if (keep == start) {
                        return ""
                    }
                }
                source.subSequence(start, keep)
            }
        }
    }


}
