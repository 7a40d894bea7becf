/*
 * Shows either a number badge or a plain dot, and only one of the two is visible at a time. The
 * XML attributes red_dot_num and show_num set the starting text and choose which view shows, and
 * setNum and setShowNum change both later. The number view is clipped to a rounded shape.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.fenrivel.android.widget_library.databinding.WidgetRedDotBinding

class GameRedDotView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val viewBinding: WidgetRedDotBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = WidgetRedDotBinding.inflate(layoutInflater, this, true)

        val styleable =
            context.obtainStyledAttributes(attrs, R.styleable.GameRedDotView, defStyleAttr, 0)

        // A missing attribute becomes an empty string, so setNum never gets null here.
        val num = styleable.getString(R.styleable.GameRedDotView_red_dot_num) ?: ""
        setNum(num)
        val showNum = styleable.getBoolean(R.styleable.GameRedDotView_show_num, false)
        setShowNum(showNum)

        styleable.recycle()

        viewBinding.tvNum.apply {
            outlineProvider = object: ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    view ?: return
                    outline ?: return
                    val width = view.right - view.left
                    // The radius is half the width, so a 20x20 px view gets radius 10 and is drawn
                    // as a circle.
                    outline.setRoundRect(0, 0, width, view.bottom - view.top, width / 2f)
                }
            }
            clipToOutline = true
        }
    }

    fun setNum(num: String) {
        viewBinding.tvNum.text = num
    }

    fun setShowNum(show: Boolean) {
        viewBinding.apply {
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the badge
            // size does not jump when it switches.
            tvNum.visibility = if (show) View.VISIBLE else View.INVISIBLE
            tvDot.visibility = if (show) View.INVISIBLE else View.VISIBLE
        }
    }

}
