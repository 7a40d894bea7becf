/*
 * Marks every regex match of keyWord as a colored clickable ClickSpan sharing one listener. The
 * extension works on the view's current text, while the top-level function takes the full text to
 * show.
 */
package com.fenrivel.android.avatalk.base.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import java.util.regex.Pattern

fun TextView.setHyperLink(
        color: Int,
        keyWord: String,
        clickListener: (() -> Unit)? = null
) {
    // The link movement method lets taps reach spans on the text, and a zero highlight color hides
    // the pressed background.
    isClickable = true
    // 消除点击文字的背景色
    highlightColor = 0
    movementMethod = LinkMovementMethod.getInstance()
    val spannableFullString = SpannableString(text)
    // keyWord is compiled as a regex, so "." or "(" act as pattern syntax.
    val p = Pattern.compile(keyWord)
    val m = p.matcher(spannableFullString)
    while (m.find()) {
        val start = m.start()
        val end = m.end()
        // The exclusive flags keep text inserted at a match's edges outside its span.
        spannableFullString.setSpan(ClickSpan(color, clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spannableFullString
}

fun setHyperLink(
        textview: TextView,
        fullText: String,
        color: Int,
        keyWord: String,
        clickListener: (() -> Unit)? = null
) {
    textview.isClickable = true
    // 消除点击文字的背景色
    textview.highlightColor = 0
    textview.movementMethod = LinkMovementMethod.getInstance()
    val spannableFullString = SpannableString(fullText)
    val p = Pattern.compile(keyWord)
    val m = p.matcher(spannableFullString)
    while (m.find()) {
        val start = m.start()
        val end = m.end()
        spannableFullString.setSpan(ClickSpan(color, clickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textview.text = spannableFullString
}
