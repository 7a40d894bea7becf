/*
 * Limits text to maxLines and rewrites the last visible line to make room for a short colored tail
 * of spaces when more text is hidden. In that case it reports true through onMoreShowListener;
 * otherwise it reports false. The work happens in onMeasure after the normal measure, so the
 * layout for the current text is available. fullText keeps the unshortened string, which expand
 * and packUp put back before switching between unlimited lines and three lines. showTail decides
 * whether onMeasure shortens at all.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils

/**
 * 内容被隐藏的TextView
 */
class MoreTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var lastMaxLine = 0
    private var isEllipsed = false
    private var fullText = ""

    companion object {
        private const val LINE_BREAKER = "\n"
        private val tailText = "     "

        /**
         * Resolved once, when the companion object is initialized, and shared by every instance.
         */
        private val tailTextColor = ResourcesUtils.getColor(R.color.color_normal_text)
    }

    private var showTail = true

    init {
        textDirection = TEXT_DIRECTION_LOCALE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (showTail && !isEllipsed) {
            // No limit, fewer lines than the limit, or empty text means nothing is hidden.
            if (maxLines == 0 || (lineCount < maxLines) || TextUtils.isEmpty(text)) {
                onMoreShowListener?.invoke(false)
            } else {
                val lastLineEnd = layout.getLineEnd(maxLines - 1)
                val lastLineStart = layout.getLineStart(maxLines - 1)

                // The text already ends within the last allowed line, so nothing is hidden and
                // neither a tail nor a callback is produced.
                if (lastLineEnd >= text.length) {
                    return
                }

                val commonPart = text.subSequence(0, lastLineStart)
                val tailWidth = paint.measureText(tailText)

                // A trailing line break is dropped so the tail follows the visible characters on
                // the same line.
                var lastLineChars = if (LINE_BREAKER == text[lastLineEnd - 1].toString()
                ) {
                    text.subSequence(lastLineStart, lastLineEnd - 1)

                } else {
                    text.subSequence(lastLineStart, lastLineEnd)
                }

                if (lastMaxLine == 0) { // 第一次赋值
                    lastMaxLine = maxLines
                }

                // Width left for the last line after padding and the tail, e.g. 300 - 10 - 10 - 20
                // = 260 pixels.
                val availableSpace =
                    measuredWidth - paddingLeft - paddingRight - tailWidth
                val ellipsize = TextUtils.ellipsize(
                    lastLineChars,
                    paint,
                    availableSpace,
                    TextUtils.TruncateAt.END
                )

                // When ellipsize shortened the line it returns a different sequence, and its final
                // ellipsis character is dropped so only the cut text comes before the tail.
                lastLineChars = if (ellipsize.length > 2 && ellipsize !== lastLineChars) {
                    ellipsize.subSequence(0, ellipsize.length - 1)
                } else {
                    lastLineChars
                }

                val builder = SpannableStringBuilder(commonPart)
                builder.append(lastLineChars).append(tailText)
                builder.setSpan(
                    ForegroundColorSpan(tailTextColor),
                    builder.length - tailText.length,
                    builder.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                movementMethod = LinkMovementMethod.getInstance()
                // Assigning text here starts another measure pass, which runs the checks above on
                // the shortened text.
                text = builder

                isEllipsed = false
                onMoreShowListener?.invoke(true)
            }
        } else {
            onMoreShowListener?.invoke(false)
        }
    }

    var onMoreShowListener: ((Boolean) -> Unit)? = null

    fun setFullText(text: String?) {
        text?.let {
            this.fullText = it
            this.text = it
        }
    }

    fun setFullText(text: String?, keywordStr: String?) {
        text?.let {
            this.fullText = it
            if (TextUtils.isEmpty(keywordStr)) {
                this.text = it
            } else {
                this.text = ViewAdapterUtils.matcherSearchText(context, it, keywordStr)
            }
        }
    }

    /**
     * Turning showTail off makes onMeasure report false and leave the full text intact.
     */
    fun expand() {
        StatisticsUtil.onEvent("feed_more_comment_click_event")
        showTail = false
        this.text = fullText
        maxLines = Int.MAX_VALUE
        requestLayout()
    }

    /**
     * Restores three lines and re-enables shortening on the next measure.
     */
    fun packUp() {
        showTail = true
        this.text = fullText
        maxLines = 3
        requestLayout()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false// 不处理触摸事件，交由父布局处理
    }
}
