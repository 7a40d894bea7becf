/*
 * Lays out four cells, side by side under the default horizontal orientation, and each cell is a
 * FrameLayout that centers a fixed 100dp coloured square: gray, red, yellow, then green. The
 * constructors build the cells and give them MATCH_PARENT params. onMeasure then overrides those
 * params by giving every child an exact equal slice of this layout's width and its full height.
 * Each of the three constructors builds the same four cells, so any change to the cells has to be
 * repeated in all of them.
 */
package com.fenrivel.android.home.hot.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.base.app.BaseApp
import org.jetbrains.anko.backgroundColor

class IconLevelLayout : LinearLayout {

    /**
     * Used when the layout is created from code. The density comes from BaseApp.context's
     * resources rather than from the passed context.
     */
    constructor(context: Context): super(context){
        // 100dp square, centered inside each cell
        val size = (BaseApp.context.resources.displayMetrics.density * 100.0 + 0.5).toInt()
        // One params object is shared by all four squares, and each addView attaches it to a
        // different child. Worked rounding for size: at density 2.625, 262.5 + 0.5 = 263.0 gives
        // 263 px, and at density 3.0 it gives 300 px.
        val childParams = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
        // A square keeps its fixed pixel size even when its cell is narrower, for example a 300 px
        // square in a 270 px cell, and it stays centered in the cell.
        val rillH = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.GRAY
            }, childParams)
        }
        // Cells ask for MATCH_PARENT on both axes; onMeasure then gives each an equal share of the
        // width.
        this.addView(rillH, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH2 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.RED
            }, childParams)
        }
        this.addView(rillH2, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH3 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.YELLOW
            }, childParams)
        }
        this.addView(rillH3, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH4 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.GREEN
            }, childParams)
        }
        this.addView(rillH4, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
    /**
     * Inflation from XML comes through here, and the body matches the code-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // 100dp square, centered inside each cell
        val size = (BaseApp.context.resources.displayMetrics.density * 100.0 + 0.5).toInt()
        val childParams = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
        val rillH = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.GRAY
            }, childParams)
        }
        this.addView(rillH, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH2 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.RED
            }, childParams)
        }
        this.addView(rillH2, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH3 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.YELLOW
            }, childParams)
        }
        this.addView(rillH3, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH4 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.GREEN
            }, childParams)
        }
        this.addView(rillH4, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }
    /**
     * Builds the same four cells and passes the default style attribute on to LinearLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        // 100dp square, centered inside each cell
        val size = (BaseApp.context.resources.displayMetrics.density * 100.0 + 0.5).toInt()
        val childParams = FrameLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
        val rillH = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.GRAY
            }, childParams)
        }
        this.addView(rillH, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH2 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.RED
            }, childParams)
        }
        this.addView(rillH2, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH3 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.YELLOW
            }, childParams)
        }
        this.addView(rillH3, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val rillH4 = FrameLayout(context).also { layout ->
            gravity = Gravity.CENTER
            layout.addView(View(layout.context).apply {
                backgroundColor = Color.GREEN
            }, childParams)
        }
        this.addView(rillH4, LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // LinearLayout's own pass runs first. The lines below then re-measure every child and
        // replace this layout's measured size, so weights and the children's MATCH_PARENT do not
        // decide the final sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取父容器的宽度和高度
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Sizes are taken from the specs whatever their mode, so an UNSPECIFIED spec of size 0
        // gives a 0 size. In horizontal orientation each child gets an equal share of the width;
        // otherwise it is measured to the full size of this layout.
        val parentHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Worked example: a 1080 px wide spec with four children gives 270 px per cell. Integer
        // division drops the remainder, so 1078 px gives 269 px cells, 1076 px in all. childCount
        // also counts GONE children, which measureChildren skips, so they still take a share of
        // the width.
        val childWidth = if (orientation == HORIZONTAL && childCount > 0) parentWidth / childCount else parentWidth
        // 以父容器的尺寸精确测量所有子控件
        measureChildren(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY))
        // 设置自身的宽度和高度
        setMeasuredDimension(parentWidth, parentHeight)
    }
}
