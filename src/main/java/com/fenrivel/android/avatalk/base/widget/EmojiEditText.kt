/*
 * An edit text that reverts any multi-character insertion containing a character outside the
 * accepted ranges, such as a pasted emoji, by restoring the text captured just before the change.
 * beforeTextChanged takes a snapshot of the text, and onTextChanged checks the inserted slice. The
 * resetText flag stops the restoring setText call from overwriting that snapshot or being checked
 * again.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * @description Emoji Editter.
 */
class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {
    private var inputAfterText: String? = null
    /**
     * This is true only between the restoring setText and the onTextChanged call that it triggers,
     * which clears it.
     */
    private var resetText = false
    private var cursorPos = 0
    private var mContext: Context? = null

    init {
        initEditText()
    }

    private fun initEditText() {
        this.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!resetText) {
                    cursorPos = selectionEnd
                    inputAfterText = s.toString()

                    LogUtils.d(TAG, "beforeTextChanged cursorPos=$cursorPos, inputAfterText=$inputAfterText, start=$start, before=$before, count=$count")
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (resetText) {
                    resetText = false
                } else {
                    // Single-character insertions are never checked; an emoji stored as a
                    // surrogate pair has a count of 2, so it is checked.
                    if (count >= 2) {
                        if (containsEmoji(s.toString())) {
                            LogUtils.d(TAG, "onTextChanged s=$s start=$start, before=$before, count=$count")

                            // The inserted characters are the count characters beginning at start
                            val temp = s.subSequence(start, start + count).toString()

                            if (containsEmoji(temp)) {
                                resetText = true
                                setText(inputAfterText)
                                val text: Spannable? = text
                                if (text != null) {
                                    // The cursor moves to the end of the restored text, not back
                                    // to where the typing was.
                                    Selection.setSelection(text, text.length)
                                }
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun containsEmoji(source: String): Boolean {
        val len = source.length

        for (i in 0 until len) {
            val codePoint = source[i]

            // The helper returns true for accepted characters, so one failing character marks the
            // whole string as containing an emoji.
            if (!isEmojiCharacter(codePoint)) {
                // 判断到了这里表明，确认有表情字符
                return true
            }
        }
        return false
    }

    private fun isEmojiCharacter(codePoint: Char): Boolean {
        // Surrogate halves 0xD800–0xDFFF fall in none of these ranges, so any character beyond
        // U+FFFF, which is stored as two Chars, fails the test.
        return (codePoint.code == 0x0 || codePoint.code == 0x9 || codePoint.code == 0xA
                || codePoint.code == 0xD || codePoint.code in 0x20..0xD7FF || codePoint.code in 0xE000..0xFFFD
                || codePoint.code in 0x10000..0x10FFFF)
    }

    companion object {
        const val TAG: String = "EmojiEditText"
    }
}
