/*
 * Runs a two-tab switch animated by a MotionLayout. Clicking the first tab starts the transition
 * to the start state and reports FIRST_INDEX. Clicking the second tab starts the transition to the
 * end state and reports SECOND_INDEX. Both indexes go through tabChangeListener. Labels can be set
 * through the two text properties or through setTabText.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger

/**
 * 自定义切换 tab ,可滑动。
 */
class TribeTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The getter reads the live TextView text rather than the stored field, so labels set by
     * setTabText also show up here.
     */
    var mFirstTabText: String = ""
        get() = mFirstTab?.text.toString()
        set(value) {
            field = value
            mFirstTab?.text = value
        }
    var mSecondTabText: String = ""
        get() = mSecondTab?.text.toString()
        set(value) {
            field = value
            mSecondTab?.text = value
        }

    var mMotionLayout: MotionLayout? = null
    var mFirstTab: AppCompatTextView? = null
    var mSecondTab: AppCompatTextView? = null

    /**
     * Called right after the transition is started, not when its animation finishes.
     */
    var tabChangeListener: ((Int) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tribe_tab, this, true)
        mMotionLayout = findViewById(R.id.tribeTab)
        mFirstTab = findViewById(R.id.tabFirst)
        mSecondTab = findViewById(R.id.tabSecond)
        initEvent()
    }

    companion object {
        const val FIRST_INDEX = 0
        const val SECOND_INDEX = 1
    }

    fun initEvent() {
        mFirstTab?.clickWithTrigger {
            mMotionLayout?.transitionToStart()
            tabChangeListener?.invoke(FIRST_INDEX)
        }
        mSecondTab?.clickWithTrigger {
            mMotionLayout?.transitionToEnd()
            tabChangeListener?.invoke(SECOND_INDEX)
        }
    }

    /**
     * Writes straight to the views; a null argument leaves that tab with empty text.
     */
    fun setTabText(first: String?, second: String?) {
        mFirstTab?.text = first
        mSecondTab?.text = second
    }

}
