/*
 * A home header bar that inflates its own layout holding a hot tab, a top tab, search and message
 * icons and an animated invite icon inside a MotionLayout. It exposes those child views and the
 * tab ids so callers can wire clicks and constraints themselves. Tab selection is tracked through
 * each tab's showStar flag: resetChecked clears both tabs, then checkHotBar or checkTopBar marks
 * one. Tab click callbacks are skipped while that tab is marked, so tapping the current tab does
 * nothing. The invite animation follows the view's window attachment and window visibility.
 */
package com.fenrivel.android.home.hot.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.common.widget.SvgaPlayUtils
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.ViewHomeBarLayoutBinding
import com.fenrivel.android.widget_library.BarTabView
import com.opensource.svgaplayer.SVGAImageView

class HomeBarView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attr, defStyleAttr) {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: ViewHomeBarLayoutBinding = ViewHomeBarLayoutBinding.inflate(
        LayoutInflater.from(
            context
        ), this, true
    )

    val hotBarId: Int get() = binding.hotBar.id
    val topBarId: Int get() = binding.topBar.id
    val hotBarView: BarTabView get() = binding.hotBar
    val topBarView: BarTabView get() = binding.topBar
    val barSearchView: AppCompatImageView get() = binding.barSearch
    val inviteIcon: SVGAImageView get() = binding.inviteIcon
    val barMessageView: AppCompatImageView get() = binding.barMessage
    val motionLayout: MotionLayout get() = binding.motionLayout

    init {
        // Loads the invite animation into the icon once at construction; playback is then started
        // and stopped by the window callbacks below.
        SvgaPlayUtils.showSVGA(binding.inviteIcon, -1, "invite_icon.svga")
    }


    fun onHotBatClick(onEvent: () -> Unit) {
        hotBarView.clickWithTrigger {
            // A marked tab swallows the tap, so onEvent fires only when switching to this tab.
            if (hotBarView.showStar) {
                return@clickWithTrigger
            }
            onEvent()
        }
    }

    fun onTopBatClick(onEvent: () -> Unit) {
        topBarView.clickWithTrigger {
            if (topBarView.showStar) {
                return@clickWithTrigger
            }
            onEvent()
        }
    }

    /**
     * Unmarks both tabs and greys their names; call this before checkHotBar or checkTopBar,
     * because those set only their own tab and never clear the other.
     */
    fun resetChecked() {
        hotBarView.showStar = false
        topBarView.showStar = false
        hotBarView.setTabNameColor(R.color.font_color_addition)
        topBarView.setTabNameColor(R.color.font_color_addition)
    }

    fun checkHotBar() {
        hotBarView.showStar = true
        hotBarView.setTabNameColor(R.color.font_color_title)
    }

    fun checkTopBar() {
        topBarView.showStar = true
        topBarView.setTabNameColor(R.color.font_color_title)
    }

    /**
     * Animates the bar to the MotionLayout's start state; toEnd goes the other way.
     */
    fun toStart() {
        motionLayout.transitionToStart()
    }

    fun toEnd() {
        motionLayout.transitionToEnd()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.inviteIcon.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.inviteIcon.stopAnimation()
    }

    /**
     * Stops the invite animation while the window is hidden and restarts it when shown, even while
     * the view stays attached.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            View.GONE, View.INVISIBLE -> {
                binding.inviteIcon.stopAnimation()
            }
            View.VISIBLE -> {
                binding.inviteIcon.startAnimation()
            }
        }

    }


}
