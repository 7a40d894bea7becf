package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.enums.PopupAnimation

/**
 * RedBoxPop's entry animation in the hall: the box grows and fades in out of a top corner of the
 * screen (the left one for ScaleAlphaFromLeftTop, the right one for ScaleAlphaFromRightTop, where
 * the hall's red-box entries sit) and shrinks back into it when dismissed.
 */
class LeftTopAnimator(target: View, duration: Int, popupAnimation: PopupAnimation) :
    PopupAnimator(target, duration, popupAnimation) {

    private fun applyPivot() {
        val view = targetView ?: return
        view.pivotX = if (popupAnimation == PopupAnimation.ScaleAlphaFromRightTop) view.measuredWidth.toFloat() else 0f
        view.pivotY = 0f
    }

    override fun initAnimator() {
        targetView?.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }
    }

    override fun animateShow() {
        applyPivot()
        targetView?.animate()?.scaleX(1f)?.scaleY(1f)?.alpha(1f)
            ?.setDuration(animationDuration.toLong())?.setInterpolator(DecelerateInterpolator())?.start()
    }

    override fun animateDismiss() {
        applyPivot()
        targetView?.animate()?.scaleX(0f)?.scaleY(0f)?.alpha(0f)
            ?.setDuration(animationDuration.toLong())?.setInterpolator(DecelerateInterpolator())?.start()
    }
}
