/*
 * Shows a two-tab title bar with a back button. It bolds the selected tab label and moves a
 * MotionLayout to its start state for tab 0 or its end state for tab 1. The init block inflates
 * the layout into this view, looks up the children, attaches click handlers and then applies the
 * current tab. That order matters because the handlers and the styling both need the views already
 * found. Tab clicks and the currentTab setter both restyle through setSelectedTab and then report
 * the index to onTabSelectListListener, while the count setters rewrite the tab labels.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

/**
 * 关注与粉丝标题
 */
class FollowFansTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var tvFollowTab: TextView? = null
    private var tvFansTab: TextView? = null

    private var tvBack: View? = null

    var onBackListener: (() -> Unit)? = null

    /**
     * Assigning restyles the tabs and notifies onTabSelectListListener even when the value is
     * unchanged; the default 0 selects the follow tab.
     */
    var currentTab = 0
        set(value) {
            field = value
            updateUI()
            onTabSelectListListener?.invoke(value)
        }

    var onTabSelectListListener: ((Int) -> Unit)? = null

    private var mFansMotionLayout: MotionLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_follow_fans_titlebar, this, true)
        initView()
        initEvent()
        updateUI()
        mFansMotionLayout?.setTransition(R.id.fansTitleTransition)
    }


    private fun updateUI() {
        setSelectedTab(currentTab)
    }


    private fun initView() {
        tvFollowTab = findViewById(R.id.tvFollowTab)
        tvFansTab = findViewById(R.id.tvFansTab)
        tvBack = findViewById(R.id.tvBack)
        mFansMotionLayout = findViewById(R.id.fansMotionLayout)

    }

    private fun initEvent() {
        tvBack?.setOnClickListener {
            onBackListener?.invoke()
        }
        tvFollowTab?.setOnClickListener {
            setSelectedTab(0)
            onTabSelectListListener?.invoke(0)
        }
        tvFansTab?.setOnClickListener {
            setSelectedTab(1)
            onTabSelectListListener?.invoke(1)
        }
    }


    /**
     * Only 0 and 1 are handled; any other index leaves the fonts and the MotionLayout state as
     * they are.
     */
    private fun setSelectedTab(index: Int) {
        when (index) {
            0 -> {
                tvFollowTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvFansTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                mFansMotionLayout?.transitionToStart()

            }
            1 -> {
                tvFollowTab?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tvFansTab?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                mFansMotionLayout?.transitionToEnd()
            }
        }
    }

    /**
     * The label is the following_title string followed by the count in parentheses, e.g. 12
     * appends "(12)".
     */
    var followCount = 0
        set(value) {
            field = value
            tvFollowTab?.text =
                ResourcesUtils.getString(R.string.following_title) + "(${value})"
        }

    var fanCount = 0
        set(value) {
            field = value
            tvFansTab?.text = ResourcesUtils.getString(R.string.fans) + "(${value})"
        }
}
