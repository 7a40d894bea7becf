/*
 * Lays out a horizontal row of colored placeholder children that is wider than the screen. The
 * user can drag the row sideways, and on release it snaps to a multiple of the view's width.
 * onMeasure gives the first and last child the leftover side margin and each middle child 80% of
 * the screen width, then saves the sum. onTouchEvent uses that sum as its right scroll limit, so
 * it depends on a measure pass having run.
 */
package com.fenrivel.android.home.hot.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.base.utils.LogUtils

import org.jetbrains.anko.backgroundColor

class ActivityLevelBackgroundLayout : LinearLayout {
    /**
     * X of the previous touch event; each move scrolls by the distance from it and then replaces
     * it.
     */
    private var lastX: Float = 0f
    /**
     * Sum of the children's measured widths, written at the end of each onMeasure and read as the
     * right scroll limit.
     */
    private var totalChildWidth = 0
    /**
     * Share of screen width each middle child gets; the remaining 0.2 is split in half for the
     * first and last child.
     */
    private val childenScale = 0.8f

    /**
     * All three constructors repeat the same six addView calls, so the layout has the same
     * children whether it is built in code or inflated from XML.
     */
    constructor(context: Context) : super(context) {
        //模拟不同性质的子项
        val view1 = View(context)
        view1.backgroundColor = Color.WHITE
        addView(view1)

        val view2 = View(context)
        view2.backgroundColor = Color.RED
        addView(view2)

        val view3 = View(context)
        view3.backgroundColor = Color.GRAY
        addView(view3)

        val view4 = View(context)
        view4.backgroundColor = Color.GREEN
        addView(view4)

        val view5 = View(context)
        view5.backgroundColor = Color.YELLOW
        addView(view5)

        val view6 = View(context)
        view6.backgroundColor = Color.WHITE
        addView(view6)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        //模拟不同性质的子项
        val view1 = View(context)
        view1.backgroundColor = Color.WHITE
        addView(view1)

        val view2 = View(context)
        view2.backgroundColor = Color.RED
        addView(view2)

        val view3 = View(context)
        view3.backgroundColor = Color.GRAY
        addView(view3)

        val view4 = View(context)
        view4.backgroundColor = Color.GREEN
        addView(view4)

        val view5 = View(context)
        view5.backgroundColor = Color.YELLOW
        addView(view5)

        val view6 = View(context)
        view6.backgroundColor = Color.WHITE
        addView(view6)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //模拟不同性质的子项
        val view1 = View(context)
        view1.backgroundColor = Color.WHITE
        addView(view1)

        val view2 = View(context)
        view2.backgroundColor = Color.RED
        addView(view2)

        val view3 = View(context)
        view3.backgroundColor = Color.GRAY
        addView(view3)

        val view4 = View(context)
        view4.backgroundColor = Color.GREEN
        addView(view4)

        val view5 = View(context)
        view5.backgroundColor = Color.YELLOW
        addView(view5)

        val view6 = View(context)
        view6.backgroundColor = Color.WHITE
        addView(view6)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        // With a 1080-pixel screen: 1080 - 864 = 216, halved to 108 pixels for each end child.
        val firstWidth = ((screenWidth - (screenWidth * childenScale)) / 2).toInt()
        var totalChildWidth = 0
        for (i in 0 until childCount) {
            if (i == 0) {
                totalChildWidth += firstWidth
                measureChild(
                    getChildAt(i),
                    MeasureSpec.makeMeasureSpec(firstWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )

            } else if (i == childCount - 1) {
                totalChildWidth += firstWidth
                measureChild(
                    getChildAt(i),
                    MeasureSpec.makeMeasureSpec(firstWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )

            } else {
                // For six children on a 1080-pixel screen, the four middle ones get 864 each,
                // giving 108 + 3456 + 108 = 3672.
                val childWidth = (screenWidth * childenScale).toInt()
                totalChildWidth += childWidth
                measureChild(
                    getChildAt(i),
                    MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )

            }
        }
        // Reports the size given by the specs rather than the children's total, so the extra width
        // can only be reached by scrolling.
        setMeasuredDimension(width, height)
        this.totalChildWidth = totalChildWidth
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        event.let { e: MotionEvent ->
            val x = e.x
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = x
                }
                MotionEvent.ACTION_MOVE -> {
                    var dx = lastX - x
                    // Clamping keeps scrollX between 0 and totalChildWidth - width. With 3672 and
                    // 1080 the limit is 2592, so scrollX 2500 and dx 200 become dx 92.
                    if (scrollX + dx < 0) {
                        dx = -scrollX.toFloat()
                    } else if (scrollX + dx > totalChildWidth - width) {
                        dx = (totalChildWidth - scrollX - width).toFloat()
                    }
                    scrollBy(dx.toInt(), 0)
                    lastX = x
                }
                MotionEvent.ACTION_UP -> {

                    // Runs on every release, including after a drag, so click listeners fire at
                    // the end of each gesture.
                    performClick()
                    // An offset of at most half the width snaps back: width 1080 and scrollX 1500
                    // give offset 420, landing on 1080.
                    val offset = scrollX % width
                    if (offset <= (width / 2)) {
                        scrollTo(scrollX - offset, 0)
                    } else {
                        // Past the midpoint: width 1080 and scrollX 1700 give offset 620, so it
                        // snaps forward to 2160.
                        scrollTo(scrollX - offset + width, 0)
                    }
                }

            }
        }
        // Returning true for every non-null event, ACTION_DOWN included, keeps the move and up
        // events coming to this view.
        return true
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        LogUtils.i(TAG, "l: $l")
    }

    override fun performClick(): Boolean {
        return super.performClick()

    }


    companion object {
        const val TAG = "ActivityLevelBackgroundLayout"
    }
}
