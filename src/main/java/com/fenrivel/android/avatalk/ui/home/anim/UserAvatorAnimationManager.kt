/*
 * Runs a looping float-in, bob and fade-out animation on avatar ImageViews, using one shared
 * instance. Each started view gets its own AnimatorSet in animatorList. When the set ends it
 * restores the view and fires the caller's callback, then restarts unless paused or destroyed.
 * Registered as a LifecycleObserver, the instance pauses every set on ON_PAUSE, resumes or
 * restarts them on ON_RESUME, and cancels and clears them on ON_DESTROY. A true tag marks a view
 * that is already animating.
 */
package com.fenrivel.android.avatalk.ui.home.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils

class UserAvatorAnimationManager private constructor() : LifecycleObserver {

    companion object {
        val INSTANCE: UserAvatorAnimationManager = UserAvatorAnimationManager()

        /**
         * Computed once on first use of the companion. This is how far the avatar rises during
         * entry.
         */
        val moveY: Float = DisplayUtils.dp2px(40f).toFloat()

    }

    var destroyStatus = false
    var pauseStatus = false
    /**
     * Shared by all animated views; pause, resume and reset act on every entry.
     */
    var animatorList = ArrayList<AnimatorSet>()

    fun startAnimation(avatarView: ImageView?,onAnimationFinish:(ImageView)->Unit) {
        startViewAnimation(avatarView) {
            onAnimationFinish(it)
        }
    }

    fun reset() {
        if (animatorList.isEmpty()) {
            return
        }
        destroyStatus = false
        animatorList.forEach {
            it.cancel()
        }
        animatorList.clear()
        LogUtils.d("UserAvatorAnimationManager reset")
    }

    private fun pause() {
        if (animatorList.isEmpty()) {
            return
        }
        animatorList.forEach {
            it.pause()
        }
    }

    private fun resume() {
        if (animatorList.isEmpty()) {
            return
        }
        animatorList.forEach {
            // A set that ended while pauseStatus was true did not restart in its end listener, so
            // it is started again here.
            when {
                it.isPaused -> {
                    it.resume()
                }
                it.isRunning -> {
                    /*进入动画过程中*/
                }
                else -> {
                    it.start()
                }
            }
        }
    }

    /**
     * 间隔时长，入场动画时长，退场动画时长，
     */
    private fun startViewAnimation(
        roundIcon: ImageView?,
        onAnimationFinish: (ImageView) -> Unit
    ) {
        if (roundIcon == null) return
        // Stops a second call from stacking another looping set on a view that is already
        // animating.
        if (roundIcon.tag == true) return //过程中
        /*上下抖动*/
        val moveYOffset = moveY
        val appearAndMoveUpAnimation = appearAndMoveUpAnim(roundIcon, moveYOffset)
        val shakeAnimation = shakeAnim(roundIcon, -moveYOffset)
        shakeAnimation.duration = 5000
        /*大一点之后消失*/
        val biggerDisappearAnim = biggerDisappearAnim(roundIcon)
        biggerDisappearAnim.duration = 2000
        // One cycle takes 1000ms of appear-and-rise, 5000ms of bobbing and 2000ms of
        // grow-and-fade, so 8000ms in total.
        val animatorSet = AnimatorSet()
        animatorSet.play(appearAndMoveUpAnimation)
            .before(shakeAnimation)
        animatorSet.play(shakeAnimation)
            .before(biggerDisappearAnim)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                LogUtils.d("UserAvatorAnimationManager onAnimationEnd ${biggerDisappearAnim.duration}")
                // Restores the start state before the next loop, so the fade-in begins from
                // invisible at the base position.
                recoverSize(roundIcon)
                onAnimationFinish.invoke(roundIcon)
                if (!destroyStatus && !pauseStatus) {
                    animatorSet.start()
                }
            }
        })
        // A random 0–1000ms delay staggers avatars started together. The delay applies again on
        // each restart.
        animatorSet.startDelay = (0..1000).random().toLong()
        roundIcon.tag = true
        animatorSet.start()
        animatorList.add(animatorSet)
    }

    /*由下到上出现*/
    private fun appearAndMoveUpAnim(roundIcon: ImageView, moveYOffset: Float): AnimatorSet {
        val appearAnimation = ObjectAnimator.ofFloat(roundIcon, "alpha", 0f, 1f)
        appearAnimation.duration = 1_000
        //推出+上移
        val moveUpAnimation = ObjectAnimator.ofFloat(roundIcon, "translationY", 0f, -moveYOffset)
        moveUpAnimation.duration = 1000
        val appearAndMoveUpAnimation = AnimatorSet()
        appearAndMoveUpAnimation.playTogether(appearAnimation, moveUpAnimation)
        return appearAndMoveUpAnimation
    }

    /*大一点的消失动画*/
    private fun biggerDisappearAnim(roundIcon: ImageView): Animator {
        val biggerDisappearAnim = AnimatorSet()
        // Grows to 1.2x while fading to zero alpha, all over the duration set by the caller.
        biggerDisappearAnim.playTogether(
            ObjectAnimator.ofFloat(roundIcon, "scaleX", 1f, 1.2f),
            ObjectAnimator.ofFloat(roundIcon, "scaleY", 1f, 1.2f),
            ObjectAnimator.ofFloat(roundIcon, "alpha", 1f, 0f)
        )
        return biggerDisappearAnim
    }

    /*回复大小，状态*/
    internal fun recoverSize(roundIcon: ImageView) {
        roundIcon.scaleX = 1f
        roundIcon.scaleY = 1f
        roundIcon.translationY = 0f
        // Alpha is left at 0 rather than 1, which matches the 0f start of the fade-in.
        roundIcon.alpha = 0f
    }

    private fun shakeAnim(view: View, currentY: Float): ObjectAnimator {
        // Adding 8dp to a negative offset moves the view down. From -40dp it dips to -32dp and
        // back, twice.
        val up = currentY + DisplayUtils.dp2px(8f)
        return ObjectAnimator.ofFloat(
            view,
            "translationY",
            currentY,
            up,
            currentY,
            up,
            currentY
        )
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHomePause() {
        LogUtils.d("UserAvatorAnimationManager --> onHomePause")
        // The flag is set before pausing, so a set that ends now is not restarted by its listener.
        pauseStatus = true
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onHomeResume() {
        LogUtils.d("UserAvatorAnimationManager --> onHomeResume")
        pauseStatus = false
        resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onHomeDestroy() {
        LogUtils.d("UserAvatorAnimationManager --> onHomeDestroy")
        // Set before reset so the end listeners know the screen is going away.
        destroyStatus = true
        reset()
    }
}
