package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Long text shown folded to a few lines (ending in "…"); a tap unfolds it and folds it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var collapsedLines: Int = DEFAULT_COLLAPSED_LINES
        set(value) {
            field = value
            applyState()
        }

    var expanded: Boolean = false
        set(value) {
            field = value
            applyState()
        }

    init {
        applyState()
        setOnClickListener { expanded = !expanded }
    }

    private fun applyState() {
        if (expanded) {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        } else {
            maxLines = collapsedLines
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    private companion object {
        const val DEFAULT_COLLAPSED_LINES = 4
    }
}
