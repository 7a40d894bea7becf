/*
 * Text view that records in its tag whether its text has reached the line limit. Each call to
 * setContentText stores the text, resets the tag to false and requests a new layout. The next
 * measure pass then sets the tag to true if the limit is reached. Callers can read the tag after
 * layout to decide whether to show a "more" control.
 */
package com.fenrivel.android.im.uikit.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R

/**
 *@desc    :带更多的文字控件
 */
class MoreTextView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val tailText = "  More"
    private val tailTextColor = ResourcesUtils.getColor(R.color.color_C49CFF)

    private val LINE_BREAKER = "\n"

    /**
     * Last text given to setContentText, kept apart from what the view displays.
     */
    var fullText: CharSequence = ""

    init {
        // Text direction follows the locale instead of the text's own first strong character.
        textDirection = View.TEXT_DIRECTION_LOCALE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: with maxLines 2, a text laid out on 2 lines sets the tag to true. A maxLines of
        // 0 never sets it.
        if (maxLines != 0 && maxLines <= lineCount) {
            if (!TextUtils.isEmpty(text)) {
                tag = true
            }
        }
    }

    fun setContentText(fullText: CharSequence?) {
        // A null argument changes nothing, so the tag and text keep their old values.
        fullText?.let {
            // Resets the flag before the new text is measured, so a tag left true by old text is
            // not carried over.
            tag = false
            this.fullText = fullText
            text = fullText
            requestLayout()
            invalidate()
        }
    }


}
