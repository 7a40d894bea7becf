package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Layout manager that takes the place of a ViewPager2's own one (see setCurrentItemDuration) so that a
 * smooth page change takes duration milliseconds; it keeps the original's orientation and layout
 * direction.
 */
class ProxyLayoutManger(
    context: Context,
    private val original: RecyclerView.LayoutManager,
    private val duration: Int,
    private val viewPager: ViewPager2,
) : LinearLayoutManager(
    context,
    (original as? LinearLayoutManager)?.orientation ?: viewPager.orientation,
    (original as? LinearLayoutManager)?.reverseLayout ?: false,
) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateTimeForDeceleration(dx: Int): Int = duration

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val distance = if (orientation == HORIZONTAL) width else height
                return if (distance > 0) duration.toFloat() / distance else super.calculateSpeedPerPixel(displayMetrics)
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Like ViewPager2's own manager: with an offscreen page limit, lay out that many pages on
        // each side.
        val limit = viewPager.offscreenPageLimit
        if (limit == ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        val pageSize = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight else height - paddingTop - paddingBottom
        val offscreenSpace = pageSize * limit
        extraLayoutSpace[0] = offscreenSpace
        extraLayoutSpace[1] = offscreenSpace
    }
}
