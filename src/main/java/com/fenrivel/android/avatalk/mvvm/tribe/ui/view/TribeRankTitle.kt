/*
 * Renders a three-tab period header over a shared background. The layout is inflated first, then
 * the tab views are looked up, then click handlers are attached. Each click turns the chosen tab
 * white, turns the other two to tribe_bg_color and swaps the container background to that tab's
 * drawable. It then reports "daily", "weekly" or "monthly" through tabClick. Nothing is selected
 * in code before the first click, so the starting look comes from the layout.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class TribeRankTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var mTabFirst: AppCompatTextView? = null
    private var mTabSecond: AppCompatTextView? = null
    private var mTabThird: AppCompatTextView? = null
    private var mTabContent: ConstraintLayout? = null

    /**
     * Read at click time, so it can be set any time after construction; while it is null, clicks
     * only restyle the tabs.
     */
    var tabClick: ((String) -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_tribe_rank_tab, this)
        mTabFirst = findViewById(R.id.tabFirst)
        mTabSecond = findViewById(R.id.tabSecond)
        mTabThird = findViewById(R.id.tabThird)
        mTabContent = findViewById(R.id.tribeRankTab)
        // Must run after the findViewById calls; before them every reference is null and the safe
        // calls would attach no listeners.
        initEvent()
    }

    fun initEvent() {
        mTabFirst?.clickWithTrigger {
            mTabFirst?.setTextColor(ResourcesUtils.getColor(R.color.white))
            mTabSecond?.setTextColor(ResourcesUtils.getColor(R.color.tribe_bg_color))
            mTabThird?.setTextColor(ResourcesUtils.getColor(R.color.tribe_bg_color))
            // The background drawable number matches the tab position, so the container art marks
            // the selection; for example, the second tab uses bg_tribe_rank_title_2.
            mTabContent?.setBackgroundResource(R.drawable.bg_tribe_rank_title_1)
            tabClick?.invoke("daily")
        }
        mTabSecond?.clickWithTrigger {
            mTabSecond?.setTextColor(ResourcesUtils.getColor(R.color.white))
            mTabFirst?.setTextColor(ResourcesUtils.getColor(R.color.tribe_bg_color))
            mTabThird?.setTextColor(ResourcesUtils.getColor(R.color.tribe_bg_color))
            mTabContent?.setBackgroundResource(R.drawable.bg_tribe_rank_title_2)
            tabClick?.invoke("weekly")
        }
        mTabThird?.clickWithTrigger {
            mTabThird?.setTextColor(ResourcesUtils.getColor(R.color.white))
            mTabFirst?.setTextColor(ResourcesUtils.getColor(R.color.tribe_bg_color))
            mTabSecond?.setTextColor(ResourcesUtils.getColor(R.color.tribe_bg_color))
            mTabContent?.setBackgroundResource(R.drawable.bg_tribe_rank_title_3)
            tabClick?.invoke("monthly")
        }
    }


}
