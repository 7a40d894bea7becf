/*
 * Shows a medal icon above a count label. The label is two TextViews with the same text and size:
 * title is drawn normally and stroke_title with an outline paint. XML attributes set the icon
 * resource, icon size and text size, defaulting to the bronze drawable, 21dp and 10dp. setValue
 * updates both labels together, putting the X on the side that suits the layout direction.
 */
package com.fenrivel.android.avatalk.base.widget.medal

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.widget.R

/**
 * displayName : com.fenrivel.android.avatalk.base.widget.medal.MedalViewMark
 * description : 字体使用描边字体
 */
class MedalViewMark @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var title: TextView? = null
    var stroke_title: TextView? = null
    var icon: ImageView? = null

    /**
     * The last value passed to setValue.
     */
    var currentValue= 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_medal_mark, this, true)
        icon = findViewById(R.id.icon)
        title = findViewById(R.id.title)
        stroke_title = findViewById(R.id.stroke_title)
        // STROKE style draws only glyph outlines, 1.5px wide, in the level text color.
        stroke_title?.paint?.run {
            strokeWidth = 1.5f
            style = Paint.Style.STROKE
            color = ResourcesUtils.getColor(R.color.view_level_text_color)
        }
        val t = context.obtainStyledAttributes(attrs, R.styleable.MedalViewMark)
        val iconResId = t.getResourceId(R.styleable.MedalViewMark_MedalViewMark_icon,R.drawable.medal_bronze)
        // getDimension returns pixels, so the dp defaults are converted to px to match.
        val iconSize = t.getDimension(R.styleable.MedalViewMark_MedalViewMark_icon_size,DisplayUtils.dp2px(21f).toFloat())
        val titleTextSize = t.getDimension(R.styleable.MedalViewMark_MedalViewMark_title_size,DisplayUtils.dp2px(10f).toFloat())
        // Square icon; these params replace any from the inflated layout and add a 3dp top margin.
        val params = RelativeLayout.LayoutParams(iconSize.toInt(), iconSize.toInt()).apply {
            topMargin = DisplayUtils.dp2px(3F)
        }
        icon?.layoutParams = params
        GlideUtil.loadSmallImage(context, iconResId, imageView = icon)

        // PX unit because titleTextSize is already in pixels; an sp unit would scale it a second
        // time.
        title?.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize)
        stroke_title?.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleTextSize)
        t.recycle()
    }


    open fun setValue(value: Int){
        currentValue = value
        // Example: value 5 gives "X5" in left-to-right layouts and "5X" in right-to-left ones.
        title?.text = if(isRtl()){
            "${value}X"
        }else{
            "X${value}"
        }
        // Copies the text so the outline always matches the filled label.
        stroke_title?.text = title?.text
    }

}
