package com.fenrivel.android.avatalk.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One tab of the main screen's bottom bar: its title, coloured when the tab is selected, and a
 * badge in the top corner with an unread count (or a plain dot).
 */
class BottomTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(NORMAL_COLOR)
    }
    private val badgeView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 8 * density
            setColor(Color.parseColor("#FF3B30"))
        }
        visibility = GONE
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, (14 * density).toInt(), Gravity.TOP or Gravity.END).apply {
            topMargin = (2 * density).toInt()
            marginEnd = (8 * density).toInt()
        })
        minimumHeight = (52 * density).toInt()
        isClickable = true
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        titleView.setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
        titleView.paint.isFakeBoldText = selected
        titleView.invalidate()
    }

    /** Shows the count (99+ above 99); 0 or less hides the badge. */
    fun setUnreadCount(count: Long) {
        if (count <= 0) {
            badgeView.visibility = GONE
            return
        }
        badgeView.text = if (count > 99) "99+" else count.toString()
        badgeView.minWidth = (14 * density).toInt()
        badgeView.setPadding((4 * density).toInt(), 0, (4 * density).toInt(), 0)
        badgeView.layoutParams = badgeView.layoutParams.apply { height = (14 * density).toInt() }
        badgeView.visibility = VISIBLE
    }

    /** A dot without a number, e.g. for new feed activity. */
    fun showDot(show: Boolean) {
        badgeView.text = ""
        badgeView.minWidth = (8 * density).toInt()
        badgeView.setPadding(0, 0, 0, 0)
        badgeView.layoutParams = badgeView.layoutParams.apply { height = (8 * density).toInt() }
        badgeView.visibility = if (show) VISIBLE else GONE
    }

    companion object {
        private val NORMAL_COLOR = Color.parseColor("#8A8A8F")
        private val SELECTED_COLOR = Color.parseColor("#7B4DFF")
    }
}
