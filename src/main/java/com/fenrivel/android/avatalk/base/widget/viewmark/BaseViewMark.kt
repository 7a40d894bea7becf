/*
 * Base badge that inflates an icon, a title and an outlined copy of the title, sizes them from XML
 * attributes, and shows an integer value. Subclasses override setValue, call super first, and then
 * pick the icon.
 */
package com.fenrivel.android.avatalk.base.widget.viewmark

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R

abstract class BaseViewMark @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last value passed to setValue and is read by AllLevelsView.updateSelfVisibility.
     */
    var currentValue: Int = 0

    var icon: ImageView? = null

    var title: TextView? = null

    var stroke_title: TextView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_level_mark, this, true)

        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        stroke_title = findViewById(R.id.stroke_title)

        // Draws this text as a 1.5 px outline in the level text color. setValue keeps its text
        // equal to the title's text.
        stroke_title?.paint?.apply {
            strokeWidth = 1.5f
            style = Paint.Style.STROKE
            color = ResourcesUtils.getColor(R.color.view_level_text_color)
        }

        context.obtainStyledAttributes(attrs, R.styleable.BaseViewMark).apply {
            // getDimension returns pixels, so the defaults are converted with dp2px. Both sizes
            // are then applied with COMPLEX_UNIT_PX so they are not scaled a second time.
            val icon_size = getDimension(R.styleable.BaseViewMark_icon_size, DisplayUtils.dp2px(21f).toFloat())
            val title_size = getDimension(R.styleable.BaseViewMark_title_size, DisplayUtils.dp2px(11f).toFloat())

            // A new RelativeLayout.LayoutParams replaces the icon's inflated params, making it a
            // square of icon_size. Any layout rules set for the icon in the layout file no longer
            // apply.
            icon?.layoutParams = LayoutParams(icon_size.toInt(), icon_size.toInt())
            title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size)
            stroke_title?.setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size)

            recycle()
        }
    }

    open fun setValue(value: Int, is_mine_tab: Boolean) {
        currentValue = value

        // When is_mine_tab is true the mark stays visible at zero or below. Otherwise only
        // positive values show, so 0 with is_mine_tab false gives GONE.
        val visibility = if (is_mine_tab || value > 0) VISIBLE else GONE
        setVisibility(visibility)

        title?.setText(value.toString())
        stroke_title?.setText(title?.text)
    }

}
