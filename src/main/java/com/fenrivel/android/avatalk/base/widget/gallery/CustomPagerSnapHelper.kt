/*
 * Slows down page snapping in a RecyclerView and caps how long each snap animation can run.
 * PagerSnapHelper asks createSnapScroller for a scroller, which times the final scroll from the
 * snap distance and bounds it by mFlingDuration. The mIsFakeDragging callback can turn off
 * snapping, because findSnapView then reports no target view.
 */
package com.fenrivel.android.avatalk.base.widget.gallery

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * @Description: 控制滑动速度和时长的 SnapHelper， 保证在任意页面停住的情况下只会滑动一个页面（不会出现滑动到两个以上的 View）
 */
class CustomPagerSnapHelper(
    recyclerView: RecyclerView, flingDuration: Int
) : PagerSnapHelper() {

    companion object {
        /**
         * Scroll speed is 100 ms per inch of screen. At densityDpi 480, that is 100 / 480, or
         * about 0.208 ms per pixel.
         */
        const val MILLISECONDS_PER_INCH = 100
    }

    var mRecyclerView: RecyclerView? = recyclerView
    var mFlingDuration: Int = flingDuration

    /**
     * Returns null when mRecyclerView is null, which leaves the snap helper with no scroller of
     * its own.
     */
    override fun createSnapScroller(layoutManager: RecyclerView.LayoutManager): LinearSmoothScroller? {
        return mRecyclerView?.let {
            object : LinearSmoothScroller(it.context) {
                override fun onTargetFound(
                    targetView: View,
                    state: RecyclerView.State,
                    action: Action
                ) {
                    // Measures the distance from the target view's current position to its snapped
                    // position, using the list's own layout manager.
                    val snapDistances = this@CustomPagerSnapHelper.calculateDistanceToFinalSnap(
                        it.layoutManager!!,
                        targetView
                    )
                    val dx = snapDistances!![0]
                    val dy = snapDistances[1]
                    // Times the move by the longer axis. LinearSmoothScroller derives the
                    // deceleration time from calculateTimeForScrolling, so the cap below also
                    // limits it.
                    val time: Int = calculateTimeForDeceleration(max(abs(dx), abs(dy)))
                    // A zero time means there is nothing to animate, so the action is left
                    // unchanged.
                    if (time > 0) {
                        action.update(dx, dy, time, this.mDecelerateInterpolator)
                    }
                }

                /**
                 * 重写该方法，达到使滑动速度变慢的效果
                 *
                 * @param displayMetrics DisplayMetrics
                 * @return 返回滑动一个pixel需要多少毫秒
                 */
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return MILLISECONDS_PER_INCH.toFloat() / displayMetrics.densityDpi
                }

                /**
                 * Takes the shorter of the speed-based time and mFlingDuration. For example, a
                 * 1080 px move at 480 dpi needs about 225 ms, but with mFlingDuration at 150 the
                 * move takes 150 ms.
                 */
                override fun calculateTimeForScrolling(dx: Int): Int {
                    // 返回你想要的ms
                    return min(mFlingDuration, super.calculateTimeForScrolling(dx))
                }
            }
        }
    }

    /**
     * When this callback is set and returns true, snapping is suppressed. When it is null, the
     * helper behaves like a plain PagerSnapHelper.
     */
    var mIsFakeDragging: (() -> Boolean)? = null

    // 假拖动时不吸附
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // A null result tells the snap helper there is no view to settle on, so a fake drag is
        // never pulled back to a page.
        mIsFakeDragging?.let {
            return if (it()) {
                null
            } else {
                super.findSnapView(layoutManager)
            }
        }
        return super.findSnapView(layoutManager)
    }


}
