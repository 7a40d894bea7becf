/*
 * Floats avatar bubbles up from the right edge of the view, three at a time. Setting a list of at
 * least three users starts a coroutine loop. Each round of the loop loads three avatar images
 * through Glide into pooled Bubble objects. It then adds the bubbles to bubbleList in a staggered
 * order and starts one AnimatorSet per bubble that moves it up, scales it in and fades it out.
 * onDraw paints whatever is in bubbleList. When a set ends, recycler uses map to find its bubble,
 * then returns the bubble to bubblePool and the set to animatorSetPool for reuse.
 */
package com.fenrivel.android.avatalk.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.base.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideCircleBorderTransform
import com.fenrivel.android.avatalk.mvvm.home.model.OnlineUser
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BubbleView(context: Context, attrs: AttributeSet) : View(context, attrs),
    CoroutineScope by MainScope(), LifecycleObserver, Animator.AnimatorListener {
    /**
     * A list with fewer than three users only stops the animation, and the field keeps the
     * previous list. A valid list resets index to 0; if a loop is already running, startAnimation
     * returns early and that loop carries on with the new list.
     */
    var avatars: List<OnlineUser> = listOf()
        set(value) {
            if (value.size < 3) {
                stopAnimation()
            } else {
                field = value
                index = 0
                startAnimation()
            }
        }
    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }
    /**
     * Set only by onPause, so onResume restarts the loop only after a pause.
     */
    private var isPause = false
    /**
     * Position in avatars of the next image to load; kept across stop and restart.
     */
    private var index: Int = 0
    /**
     * Bubbles currently painted by onDraw; filled by the loop and emptied by recycler and
     * stopAnimation.
     */
    private val bubbleList: MutableList<Bubble> = mutableListOf()
    private val bubblePool: MutableList<Bubble> = mutableListOf()
    private var job: Job? = null
    private val animatorSetPool: MutableList<AnimatorSet> = mutableListOf<AnimatorSet>()
    /**
     * Links each AnimatorSet to the bubble it drives now, so recycler can find the bubble when the
     * set ends.
     */
    private val map = mutableMapOf<Animator, Bubble>()

    private val broderColor: Int =
        ResourcesCompat.getColor(resources, R.color.banner_border, context.theme)

    /**
     * Bubbles whose bitmap has not arrived yet are skipped. The scale pivot is the bubble's bottom
     * centre (size / 2, size), so it grows upward from its base.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bubbleList.forEach { bubble ->
            bubble.bitmap?.let {
                paint.alpha = bubble.alpha
                val offsetX = bubble.size / 2
                canvas.save()
                canvas.translate(bubble.translatorX, bubble.translatorY)
                canvas.scale(bubble.scale, bubble.scale, offsetX, bubble.size)
                canvas.drawBitmap(bubble.bitmap!!, 0f, 0f, paint)
                canvas.restore()
            }
        }
    }

    /**
     * Resumes with true on both success and failure, so a failed image does not stop the loop;
     * that bubble keeps a null bitmap and is never drawn. Resumes with false only when the
     * activity is no longer usable. The border is 1 dp plus 0.5 px, e.g. 3.5 px at density 3.
     */
    private suspend fun loadImageAwait(
        activity: Activity, url: String, bubble: Bubble,
        size: Int
    ) = suspendCancellableCoroutine<Boolean> {
        if (ActivityUtils.isActivityEnable(activity)) {
            Glide.with(this@BubbleView)
                .load(url)
                .override(size)
                .centerCrop()
                .transform(
                    GlideCircleBorderTransform(
                        1f * BaseApp.context.resources.displayMetrics.density
                                + 0.5f,
                        broderColor
                    )
                )
                .error(R.mipmap.ic_default_avatar)
                .placeholder(R.mipmap.ic_default_avatar)
                .into(object : CustomTarget<Drawable>(size, size) {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        // The bitmap is set on a later main-thread pass while the coroutine
                        // resumes at once, so the bubble can be animating before its image shows.
                        post {
                            bubble.bitmap = resource.toBitmap()
                        }
                        if (it.isActive) {
                            it.resume(true)
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (it.isActive) {
                            it.resume(true)
                        }
                    }

                    // When Glide clears the target, the placeholder, if any, becomes the bubble's
                    // bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        post {
                            placeholder?.let {
                                bubble.bitmap = it.toBitmap()
                            }
                        }
                    }
                })
        } else {
            if (it.isActive)
                it.resume(false)
        }
    }

    /**
     * Returns if a loop is still running or the context has no activity. The job runs in a new
     * MainScope rather than the view's own scope, so only stopAnimation cancels it.
     */
    private fun startAnimation() {
        if (job?.isActive == true) {
            return
        }
        val activity = ActivityUtils.findActivity(context) ?: return
        job = MainScope().launch() {
            LogUtils.i(TAG, "${this@BubbleView}, startAnimation()")
            val density = BaseApp.context.resources.displayMetrics.density
            // Waits a random 0 to 2000 ms before the first round.
            delay((Math.random() * 2000).toLong())
            while (ActivityUtils.isActivityEnable(activity) && isActive && index >= 0 && index < avatars.size) {
                val bubbleSmall = createSmallBubble()
                // Index steps by 1, then 2, then 3 within a round. With 5 users starting at 0, the
                // round uses avatars 0, 1 and 3, and the next round starts at (3 + 3) % 5 = 1.
                // Image sizes are 20, 24 and 30 dp.
                val result1 = loadImageAwait(activity, UrlUtils.formatPath(avatars[index].headImgUrl),bubbleSmall,(density * 20 + 0.5f).toInt())
                index = (index + 1) % avatars.size
                if (result1 && ActivityUtils.isActivityEnable(activity) && isActive && index < avatars.size) {
                    val bubbleMedium = createMediumBubble()
                    val result2 = loadImageAwait(activity,UrlUtils.formatPath(avatars[index].headImgUrl),bubbleMedium,(density * 24 + 0.5f).toInt())
                    index = (index + 2) % avatars.size
                    if (result2 && ActivityUtils.isActivityEnable(activity) && isActive && index < avatars.size) {
                        val bubbleLarge = createLargeBubble()
                        val result3 = loadImageAwait(activity,UrlUtils.formatPath(avatars[index].headImgUrl),bubbleLarge,(density * 30 + 0.5f).toInt())
                        index = (index + 3) % avatars.size
                        if (result3 && ActivityUtils.isActivityEnable(activity) && isActive && index < avatars.size) {
                            // Bubbles are added and animated at 0, 300 and 420 ms. Each round then
                            // waits 3000 to 4000 ms, about the length of one 3000 ms animation.
                            // Any failed check breaks out and ends the job.
                            bubbleList.add(bubbleSmall)
                            createSmallAnimator(bubbleSmall).start()
                            delay(300)
                            if (ActivityUtils.isActivityEnable(activity) && isActive) {
                                bubbleList.add(bubbleMedium)
                                createMediumAnimator(bubbleMedium).start()
                                delay(120)
                                if (ActivityUtils.isActivityEnable(activity) && isActive) {
                                    bubbleList.add(bubbleLarge)
                                    createLargeAnimator(bubbleLarge).start()
                                    delay(3000 + (Math.random() * 1000).toLong())
                                }else{
                                    break
                                }
                            }else{
                                break
                            }
                        }else{
                            break
                        }
                    }else{
                        break
                    }
                }else{
                    break
                }
            }
        }
    }

    /**
     * Running AnimatorSets are not cancelled. When each one ends, recycler still returns its
     * bubble and set to the pools.
     */
    fun stopAnimation() {
        job?.cancel()
        job = null
        bubbleList.clear()
        invalidate()
        LogUtils.i(TAG, "$this, stopAnimation()")
    }

    /**
     * The first value is the distance of the bubble's left edge from the view's right edge, the
     * second its size in px. At density 2 a small bubble sits at measuredWidth - 100.5 and is 40.5
     * px wide.
     */
    private fun createSmallBubble() =
        createBubble(
            50f * BaseApp.context.resources.displayMetrics.density + 0.5f,
            20 * BaseApp.context.resources.displayMetrics.density + 0.5f
        )

    private fun createMediumBubble() =
        createBubble(
            80f * BaseApp.context.resources.displayMetrics.density + 0.5f,
            24 * BaseApp.context.resources.displayMetrics.density + 0.5f
        )

    private fun createLargeBubble() =
        createBubble(
            40f * BaseApp.context.resources.displayMetrics.density + 0.5f,
            30 * BaseApp.context.resources.displayMetrics.density + 0.5f
        )

    /**
     * ty is the fraction of the view's height where the bubble stops rising: 0.1, 0.2 and 0.22 of
     * the height, measured from the top.
     */
    private fun createSmallAnimator(bubble: Bubble) = createAnimator(bubble, ty = 0.1f)

    private fun createMediumAnimator(bubble: Bubble) = createAnimator(bubble, ty = 0.2f)

    private fun createLargeAnimator(bubble: Bubble) = createAnimator(bubble, ty = 0.22f)

    /**
     * A reused bubble gets a cleared bitmap and a new x and size. translatorY, alpha and scale
     * keep their old values until the animators set them.
     */
    private fun createBubble(offsetX: Float, size: Float): Bubble {
        return if (bubblePool.isNotEmpty()) {
            bubblePool.removeAt(0).apply {
                this.bitmap = null
                translatorX = measuredWidth - offsetX
                this.size = size
            }
        } else {
            Bubble(null, measuredWidth - offsetX, size)
        }
    }

    /**
     * A pooled set keeps its listener and interpolator and is retargeted to the new bubble. Its
     * translatorY range is recomputed from the current height, and its alpha delay from dt. A new
     * set moves the bubble from the bottom to ty over dt, scales it 0 to 1 in 500 ms and fades it
     * 255 to 0 in the last 800 ms, starting at 2200 ms when dt is 3000. The cast relies on every
     * pooled set holding only the ObjectAnimators built here.
     */
    private fun createAnimator(bubble: Bubble, dt: Long = 3000, ty: Float): AnimatorSet {
        return if (animatorSetPool.isNotEmpty()) {
            animatorSetPool.removeAt(0).apply {
                childAnimations.forEach {
                    (it as ObjectAnimator).apply {
                        target = bubble
                        when (propertyName) {
                            "translatorY" -> {
                                setFloatValues(
                                    measuredHeight.toFloat(),
                                    measuredHeight * ty
                                )
                                duration = dt
                            }
                            "scale" -> {
                            }
                            "alpha" -> {
                                startDelay = dt - 800
                            }
                        }
                    }
                }
                map[this] = bubble
            }
        } else {
            AnimatorSet().apply {
                val at = ObjectAnimator.ofFloat(
                    bubble,
                    "translatorY",
                    measuredHeight.toFloat(),
                    measuredHeight * ty
                ).apply {
                    duration = dt
                }

                val scale = ObjectAnimator.ofFloat(bubble, "scale", 0f, 1f).apply {
                    duration = 500
                }
                val alpha = ObjectAnimator.ofInt(bubble, "alpha", 255, 0).apply {
                    duration = 800
                    startDelay = dt - 800
                }
                playTogether(at, scale, alpha)
                // Added only when the set is built, so a reused set keeps reporting to this view
                // without adding the listener again.
                addListener(this@BubbleView)
                interpolator = LinearInterpolator()
                map[this] = bubble
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Only the end callback recycles, so a set that never reaches its end is never returned to the
     * pool.
     */
    override fun onAnimationEnd(animation: Animator) {
        recycler(animation)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Posted so that list and pool changes run on the main thread after the animator callback. The
     * contains check keeps one bubble from entering bubblePool twice, and invalidate erases the
     * finished bubble.
     */
    private fun recycler(animation: Animator) {
        post {
            var bubble: Bubble? = map[animation]
            bubble?.apply {
                bubbleList.remove(this)
            }
            bubble?.apply {
                if (!bubblePool.contains(this)) {
                    bubblePool.add(this)
                }
            }
            map.remove(animation)
            animatorSetPool.add(animation as AnimatorSet)
            invalidate()
        }
    }

    /**
     * Inner, so each setter can invalidate the view. ObjectAnimator finds the setters by the
     * property names "translatorY", "scale" and "alpha", so renaming these properties stops the
     * matching animation.
     */
    inner class Bubble(
        var bitmap: Bitmap?,
        var translatorX: Float,
        var size: Float
    ) {
        var translatorY: Float = 0f
            set(value) {
                field = value
                invalidate()
            }
        var alpha: Int = 255
            set(value) {
                field = value
                invalidate()
            }
        var scale: Float = 1f
            set(value) {
                field = value
                invalidate()
            }

    }

    /**
     * Restarts the loop only after onPause; index is kept, so the avatars continue from where they
     * stopped.
     */
    fun onResume() {
        LogUtils.i(TAG, "onResume")
        if (isPause) {
            isPause = false
            startAnimation()
        }
    }

    fun onPause() {
        LogUtils.i(TAG, "onPause")
        stopAnimation()
        isPause = true
    }

    /**
     * Stops the loop and then cancels the view's own MainScope.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
        cancel()
    }

    companion object {
        const val TAG = "BubbleView"
        const val LOOP_INTERVAL_DURATION = 3000L
    }
}
