/*
 * Shows a TextView either in full or cut to about minLines lines followed by a coloured suffix.
 * The work waits for a global layout listener because the view's width is known only after layout.
 * The listener removes itself after its first callback, so each call formats the text once.
 */
package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.TextView

object TextHelperUtils {

    /**
     * 未展开时将[originText]按[minLines]行截断，并在末尾追加以[endColorID]着色的[endText]；
     * 展开时显示完整文本
     */
    fun toggleEllipsize(
        context: Context,
        textView: TextView,
        minLines: Int,
        originText: String,
        endText: String,
        endColorID: Int,
        isExpand: Boolean
    ) {
        // Empty text returns before any listener is added, so the view's text and size stay
        // unchanged.
        if (TextUtils.isEmpty(originText)) return
        textView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isExpand) {
                    textView.text = originText
                } else {
                    val leftPadding = textView.paddingLeft
                    val rightPading = textView.paddingRight
                    val displayText: CharSequence
                    val usePaint = textView.paint
                    val expandTextLen = endText.length
                    val expandTextSize = textView.textSize
                    // The suffix width is estimated as text size times character count, for
                    // example 42px and 4 characters reserve 168px.
                    val expandTextRealLen = expandTextSize * expandTextLen
                    // The budget is the content width times the line count, for example (1000 - 20
                    // - 20) × 3 = 2880px.
                    val maxWidth = (textView.width - leftPadding - rightPading) * minLines
                    displayText = TextUtils.ellipsize(originText, usePaint, maxWidth - expandTextRealLen, TextUtils.TruncateAt.END)
                    // A shorter result means ellipsize truncated the text, so the suffix goes
                    // after its ellipsis.
                    if (displayText.length < originText.length) {
                        val finalDisplayText: CharSequence =  "$displayText$endText"
                        val spannable = SpannableStringBuilder(finalDisplayText)
                        // The span starts where the suffix begins and ends at the end of the
                        // string, so only endText is coloured.
                        spannable.setSpan(
                            ForegroundColorSpan(context.resources.getColor(endColorID)),
                            finalDisplayText.length - endText.length,
                            finalDisplayText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        textView.text = spannable
                    } else {
                        textView.text = originText
                    }
                }
                // The size is set to 14sp in both branches after the text was measured at the
                // previous size.
                textView.textSize = 14f
                textView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

}
