/*
 * Animates a view's layout width, height or alpha from its current value to a target, over 300 ms
 * unless another duration is given. Width and height go through a private wrapper whose getter and
 * setter pairs ObjectAnimator finds by property name: the getter gives the start value and the
 * setter writes each frame into the view's layout params. Alpha is animated on the view itself. A
 * null view makes each method return without animating.
 */
package com.fenrivel.android.avatalk.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object AnimationHelper {

    /**
     * 更改View的宽度 - 动画效果
     */
    fun animToWidth(view: View?, width: Int, duration: Long = 300L) {
        if (view == null) return
        val wrapperView = ViewWrapper(view)
        // Given only the end value, ObjectAnimator calls the wrapper's getWidth for the start and
        // setWidth on every frame. For example, params width 100 and target 300 step from 100 to
        // 300 over 300 ms.
        val animator = ObjectAnimator.ofInt(wrapperView, "width", width).setDuration(duration)
        animator.start()
    }

    /**
     * 更改View的高度 - 动画效果
     */
    fun animToHeight(view: View?, height: Int, duration: Long = 300L) {
        if (view == null) return
        val wrapperView = ViewWrapper(view)
        val animator = ObjectAnimator.ofInt(wrapperView, "height", height).setDuration(duration)
        animator.start()
    }

    /**
     * 更改View的宽度和高度 - 动画效果
     */
    fun animToWidth(view: View?, width: Int, height: Int, duration: Long = 300L) {
        if (view == null) return
        val wrapperView = ViewWrapper(view)
        val animator = ObjectAnimator.ofInt(wrapperView, "width", width).setDuration(duration)
        val animator2 = ObjectAnimator.ofInt(wrapperView, "height", height).setDuration(duration)
        val animatorSet = AnimatorSet()
        // Both animators drive the same wrapper at once. Each setter writes only its own dimension
        // into the shared params, so the two do not overwrite each other.
        animatorSet.playTogether(animator, animator2)
        animatorSet.start()
    }

    /**
     * 更改View的透明度 - 动画效果
     */
    fun animToAlpha(view: View?, alpha: Float, duration: Long = 300L) {
        if (view == null) return
        // View already has an alpha getter and setter, so no wrapper is needed; the start value is
        // the view's current alpha.
        val animator = ObjectAnimator.ofFloat(view, "alpha", alpha).setDuration(duration)
        animator.start()
    }

    /**
     * Exposes the layout-param size as width and height properties that ObjectAnimator can read
     * and write.
     */
    private class ViewWrapper(val view: View) {
        fun getWidth(): Int {
            val params = view.layoutParams
            // The start value comes from the layout params. For the negative MATCH_PARENT/WRAP_CONTENT
            // constants the measured size is used instead. It is 0 when no params are set.
            val width = params?.width ?: 0
            return if (width < 0) view.width else width
        }

        fun setWidth(width: Int) {
            val params = view.layoutParams
            params.width = width
            // Assigning the params back makes the view request a new layout, so the new size is
            // drawn; changing the params object alone would not do that.
            view.layoutParams = params
        }

        fun getHeight(): Int {
            val params = view.layoutParams
            val height = params?.height ?: 0
            // Follows the same rule as width: for WRAP_CONTENT (-2), the measured height is
            // returned instead.
            return if (height < 0) view.height else height
        }

        fun setHeight(height: Int) {
            val params = view.layoutParams
            params.height = height
            view.layoutParams = params
        }
    }
}
