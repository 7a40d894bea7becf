/*
 * Changes ViewPager2 scroll timing by replacing its private internals through reflection.
 * setFlingDuration swaps the snap helper for a CustomPagerSnapHelper built with the given
 * duration. setCurrentItemDuration builds a ProxyLayoutManger from the current layout manager and
 * writes it into every internal field that held that manager. Both act only when the first child
 * is a RecyclerView.
 */
package com.fenrivel.android.avatalk.ext

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.fenrivel.android.avatalk.base.widget.gallery.CustomPagerSnapHelper
import com.fenrivel.android.avatalk.utils.ProxyLayoutManger

import java.lang.reflect.Field

/**
 * Reflection failures are not caught here and reach the caller; the field lookup comes first, so a
 * missing field throws before the RecyclerView is touched.
 */
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun ViewPager2.setFlingDuration(duration: Int) {
    val recyclerViewChild = getChildAt(0)
    if (recyclerViewChild is RecyclerView) {
        val pagerSnapHelperFiled = ViewPager2::class.java.getDeclaredField("mPagerSnapHelper")
        pagerSnapHelperFiled.isAccessible = true
        val recyclerView = recyclerViewChild
        val pagerSnapHelper = CustomPagerSnapHelper(recyclerView, duration)
        // attachToRecyclerView fails while another fling listener is set
        recyclerView.onFlingListener = null
        // The helper calls this lambda to ask whether the pager is fake dragging, so it reads the
        // live value on each call.
        pagerSnapHelper.mIsFakeDragging = {
            this.isFakeDragging
        }
        pagerSnapHelper.attachToRecyclerView(recyclerView)
        // Writing the helper back into mPagerSnapHelper keeps ViewPager2's own reference pointing
        // at the helper now attached to the RecyclerView.
        pagerSnapHelperFiled.apply {
            set(this@setFlingDuration, pagerSnapHelper)
        }
    }
}

/**
 * 设置切换页面时的滚动时长
 */
fun ViewPager2.setCurrentItemDuration(duration: Int) {
    val recyclerViewChild = getChildAt(0)
    if (recyclerViewChild is RecyclerView) {
        try {
            val layoutManagerField = ViewPager2::class.java.getDeclaredField("mLayoutManager")
            layoutManagerField.isAccessible = true
            // The proxy is built from the original manager read from mLayoutManager, plus the
            // duration and this pager.
            val manger = ProxyLayoutManger(
                context,
                layoutManagerField[this] as RecyclerView.LayoutManager, duration, this
            )

            recyclerViewChild.layoutManager = manger //将自定义的LayoutManager设置到ViewPager2里面去
            layoutManagerField[this] = manger

            // mPageTransformerAdapter 内部也持有 mLayoutManager，需要一并替换
            val pageTransformerAdapterField: Field =
                ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter")
            pageTransformerAdapterField.isAccessible = true
            val mPageTransformerAdapter: Any? = pageTransformerAdapterField[this]
            if (mPageTransformerAdapter != null) {
                val aClass: Class<*> = mPageTransformerAdapter.javaClass
                val mLayoutManager = aClass.getDeclaredField("mLayoutManager")
                mLayoutManager.isAccessible = true
                mLayoutManager[mPageTransformerAdapter] = manger
            }

            val scrollEventAdapterField: Field =
                ViewPager2::class.java.getDeclaredField("mScrollEventAdapter")
            scrollEventAdapterField.isAccessible = true
            // mScrollEventAdapter 内部的 mLayoutManager 同样替换
            val mScrollEventAdapter: Any? = scrollEventAdapterField[this]
            if (mScrollEventAdapter != null) {
                val aClass: Class<*> = mScrollEventAdapter.javaClass
                val mLayoutManager = aClass.getDeclaredField("mLayoutManager")
                mLayoutManager.isAccessible = true
                mLayoutManager[mScrollEventAdapter] = manger
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
