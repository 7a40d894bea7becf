/*
 * Flows children from start to end and wraps them into new rows, with an optional row cap and a
 * toggle view that expands or collapses the list. onMeasure measures the children, then compute
 * assigns each shown child a Rect stored in its tag, hides children that would wrap past the cap
 * and places the toggle. onLayout then positions children from those tags and mirrors x in RTL
 * locales. A maxLines of -1 means no cap, and lastMaxLines keeps the last real cap so collapsing
 * can restore it. Child layoutParams must be MarginLayoutParams because compute casts them.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import java.util.Locale

class CollapsableFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The setter copies every value other than -1 into lastMaxLines, so expanding to -1 keeps the
     * cap for collapsing later.
     */
    var maxLines = -1
        set(value) {
            field = value
            if (value != -1) {
                lastMaxLines = value
            }
        }
    private var lastMaxLines = -1
    /**
     * currentRowCount counts rows actually laid out, and totalRowCount also counts rows the cap
     * prevented. Example: with a cap of 2 and content needing 4 rows, they end at 2 and 4.
     */
    private var currentRowCount = 0
    private var totalRowCount = 0
    private var toggleView: View? = null
    private var showToggle = false

    data class FlowParams(var allChildWidth: Int = 0, var allChildHeight: Int = 0)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val specWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val specWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val specHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val specHeightSize = MeasureSpec.getSize(heightMeasureSpec)

        /**
         * End padding is taken off the available width here, and start padding is added inside
         * compute through startX.
         */
        val computeWidth = specWidthSize - paddingEnd
        val flowParams = compute(computeWidth)
        /**
         * AT_MOST and UNSPECIFIED both use the computed content width; AT_MOST is not clamped to
         * the spec size.
         */
        val width = when (specWidthMode) {
            MeasureSpec.EXACTLY -> {
                specWidthSize
            }
            MeasureSpec.AT_MOST -> {
                flowParams.allChildWidth
            }
            else /*MeasureSpec.UNSPECIFIED*/ -> {
                flowParams.allChildWidth
            }
        }
        val height = when (specHeightMode) {
            MeasureSpec.EXACTLY -> {
                specHeightSize
            }
            MeasureSpec.AT_MOST -> {
                flowParams.allChildHeight
            }
            else /*MeasureSpec.UNSPECIFIED*/ -> {
                flowParams.allChildHeight
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val childRect = getChildAt(index).tag
            // Children without a Rect tag are not positioned.
            childRect?.let {
                childRect as Rect
                if (isRtl()) {
                    // The rect is mirrored across the view width. Example: a width of 300 and a
                    // rect with left 10 and width 50 give a left of 240.
                    val rtlLeft = width - childRect.left - childRect.width()
                    childView.layout(
                        rtlLeft, childRect.top, rtlLeft + childRect.width(), childRect.bottom
                    )
                } else {
                    childView.layout(
                        childRect.left, childRect.top, childRect.right, childRect.bottom
                    )
                }
            }
        }
    }

    private fun isRtl(): Boolean {
        // The direction comes from the default locale, not from this view's layoutDirection.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Row count, starting from one.
     */
    fun getCurrentRow(): Int {
        return currentRowCount
    }

    fun addToggleView(toggle: View) {
        // LinearLayout.LayoutParams is a MarginLayoutParams, which satisfies the cast in compute.
        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParam.setMargins(10, 10, 0, 5)
        toggleView = toggle
        addView(toggle, layoutParam)

        toggle.setOnClickListener {
            // Selected means expanded: the toggle rotates 180, the cap is removed and every child
            // is shown. Deselecting restores lastMaxLines.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                toggle.rotation = 180F
                maxLines = -1
                showAllChild()
            } else {
                toggle.rotation = 0F
                maxLines = lastMaxLines
                updateChild()
            }

        }
        // Uses currentRowCount from the last compute pass.
        updateToggleView()
        maxLines = lastMaxLines
    }

    private fun updateToggleView() {
        // The toggle has rotation 0 while the laid-out rows fit within the cap, and 180 otherwise.
        if (currentRowCount <= lastMaxLines) {
            toggleView?.rotation = 0F
        } else {
            toggleView?.rotation = 180F
        }
    }

    private fun showAllChild() {
        for (index in 0 until childCount) {
            getChildAt(index).visibility = VISIBLE
        }
    }

    private fun updateChild() {
        if (childCount > 0) {
            getChildAt(0).visibility = GONE
        }
    }

    private fun compute(selfWidth: Int): FlowParams {
        // Every pass resets the counters and starts at the top-start padding corner.
        showToggle = false
        totalRowCount = 1
        currentRowCount = 1
        var startX = paddingStart
        var startY = paddingTop

        var lineMaxHeight = 0

        val childCount = childCount
        var singleRow = true
        var preChild: View? = null
        for (index in 0 until childCount) {
            val childAt = getChildAt(index)
            // Each pass makes every child visible first, so children hidden by an earlier pass are
            // reconsidered.
            childAt.visibility = VISIBLE
            val childWidth = childAt.measuredWidth
            val childHeight = childAt.measuredHeight
            val marginLayoutParam = childAt.layoutParams as MarginLayoutParams
            var curWidth = 0
            var curHeight = 0
            // The toggle adds zero width and height to the flow, so it never forces a wrap itself.
            if (childAt != toggleView) {
                curWidth = childWidth + marginLayoutParam.marginStart + marginLayoutParam.marginEnd
                curHeight =
                    childHeight + marginLayoutParam.topMargin + marginLayoutParam.bottomMargin
            }

            val computeWidth = startX + curWidth
            // Example: with a selfWidth of 300, a startX of 250 and a curWidth of 80, the total of
            // 330 wraps.
            if (computeWidth > selfWidth) {
                //reach max line
                if (maxLines != -1 && totalRowCount >= maxLines) {
                    childAt.visibility = GONE
                } else {
                    startX = paddingStart
                    startY += lineMaxHeight
                    // The new row begins with this child's height.
                    lineMaxHeight = curHeight
                    currentRowCount++
                    singleRow = false
                }
                totalRowCount++
            }
            lineMaxHeight = lineMaxHeight.coerceAtLeast(curHeight)
            // With maxLines at -1, totalRowCount is always above it, so the toggle is shown
            // whenever the list is expanded.
            showToggle = totalRowCount > maxLines

            if (childAt == toggleView && showToggle) {
                childAt.visibility = VISIBLE
                // If the toggle doesn't fit, it takes the previous child's slot and hides that
                // child; with no previous child it uses a zero-width rect at the start of the
                // current row.
                if (childWidth + marginLayoutParam.marginStart + marginLayoutParam.marginEnd + startX > selfWidth) {//toggle does not fit, takes the place of the previous child
                    val preChildRect = preChild?.tag as? Rect ?: Rect(
                        paddingStart, startY + marginLayoutParam.topMargin,
                        paddingStart, startY + marginLayoutParam.topMargin + childHeight
                    )
                    val childLeft = preChildRect.left + marginLayoutParam.marginStart
                    childAt.tag =
                        Rect(childLeft, preChildRect.top, childLeft + childWidth, preChildRect.bottom)
                    preChild?.visibility = GONE
                } else {//toggle fits after the previous child
                    val preChildRect = preChild?.tag as? Rect ?: Rect(
                        paddingStart, startY + marginLayoutParam.topMargin,
                        paddingStart, startY + marginLayoutParam.topMargin + childHeight
                    )
                    val childLeft = preChildRect.right + marginLayoutParam.marginStart
                    childAt.tag = Rect(
                        childLeft, preChildRect.top, childLeft + childWidth, preChildRect.bottom
                    )
                }
            } else if (childAt == toggleView) {//not reach max line
                // The toggle is hidden while the rows stay within the cap.
                childAt.visibility = GONE
            }

            //get child layout position
            if (childAt != toggleView && childAt?.visibility == VISIBLE) {
                // The stored rect excludes margins. Example: with a startX of 0, a marginStart of
                // 4, a width of 50 and a marginEnd of 6, curWidth is 60, the rect runs from 4 to
                // 54 and startX becomes 60.
                startX += curWidth

                //children left position, top position, right position, bottom position
                childAt.tag = Rect(
                    startX - curWidth + marginLayoutParam.marginStart,
                    startY + marginLayoutParam.topMargin,
                    startX - marginLayoutParam.marginEnd,
                    startY + curHeight - marginLayoutParam.bottomMargin
                )
                preChild = childAt
            }
        }

        val flowParams = FlowParams()
        // A single row reports its content width, start padding included; wrapped content reports
        // the full available width.
        if (singleRow) {//children fit in one row
            flowParams.allChildWidth = startX
        } else {
            flowParams.allChildWidth = selfWidth
        }
        // Height is the last row's top plus its tallest child plus the bottom padding.
        flowParams.allChildHeight = startY + lineMaxHeight + paddingBottom

        updateToggleView()
        return flowParams
    }

    companion object {
        private const val TAG = "CollapsableFlowLayout"
    }
}
