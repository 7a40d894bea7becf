/*
 * Drives an eight-cell lottery board of RewardWidget cells from an inflated binding. An idle loop
 * moves style "5" to one cell per second. lotteryModel stops that loop and runs a ValueAnimator
 * sweep that marks cells with style "4". When the sweep ends, a delayed step lights one more cell
 * and reports its index through hitCallback. checkNormalItem holds the currently lit cell, so
 * every step resets it to style "1" first. Each highlight change in the sweep and the final step
 * replays a bundled sound, and detaching cancels the jobs and the animator and releases the
 * player.
 */
package com.fenrivel.android.activity.ui.widget.dialog

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.fenrivel.android.activity.databinding.ViewLotteryRewardLayoutBinding
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.widget_library.RewardWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LotteryRewardView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attr, defStyleAttr) {

    private var binding: ViewLotteryRewardLayoutBinding

    internal var checkNormalItem: RewardWidget? = null
    /**
     * Setting data rebuilds childList, so cell labels and images are refilled from the rewards by
     * position.
     */
    var data: RewardModel? = null
        set(value) {
            field = value
            childList = getChildView()
        }
    var preHitRewardId = 0
    var hitCallback: ((Int) -> Unit)? = null

    // 默认的大小
    var itemSize = ScreenUtil.dip2px(60f)
        set(value) {
            // Writes the new size into each cell's existing layout params, then requests layout so
            // the change takes effect.
            field = value
            childList.forEach {
                it.layoutParams.width = field
                it.layoutParams.height = field
            }
            requestLayout()
            invalidate()
        }
    private var lotteryModelAnim: ValueAnimator? = null
    internal var flag = -1
    private var normalIndex = 0
    private val count = 40 //默认滚动周期
    internal val periodNum = 8 //一圈中滚动单位格子的数量
    internal var childList = listOf<RewardWidget>()

    init {
        binding =
            ViewLotteryRewardLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        childList = getChildView()
        normalModel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cells take a third of the measured width minus 22 px; for example, a width of 330 gives
        // 88 px cells.
        val gridWidth = measuredWidth / 3 - 22
        itemSize = gridWidth
    }

    /**
     * Cells are returned as rItem1..rItem8 in order, so a childList index of i always means the
     * cell at position i + 1.
     */
    private fun getChildView(): List<RewardWidget> = listOf(
        *binding.let {
            arrayOf(
                it.rItem1,
                it.rItem2,
                it.rItem3,
                it.rItem4,
                it.rItem5,
                it.rItem6,
                it.rItem7,
                it.rItem8,
            )
        }.also {
            // The reward at position n fills cell n. Its reward_map entry is looked up by the
            // reward id, and a missing label or image becomes an empty string.
            var index = 0
            this.data?.rewards?.forEach { reward ->
                val rewardWidget = it[index]
                val reward_map = this.data?.reward_map?.get(reward?.id)
                rewardWidget.topLabel = reward?.numText(reward_map) ?: ""
                rewardWidget.imgUrl =
                    reward?.let { r -> reward_map?.material?.getImg(reward_map, r) } ?: ""
                index += 1
            }
        }
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("LotteryRewardView", "onDetachedFromWindow--------------")
        stopNormmalModel()
        if (lotteryModelAnim != null) {
            lotteryModelAnim!!.cancel()
            lotteryModelAnim = null
        }
        if (mMediaPlayer?.isPlaying != true) {
            mMediaPlayer?.stop()
        }
        mMediaPlayer?.setDisplay(null)
        mMediaPlayer?.release()
        appendModelJob?.cancel()
        appendModelJob = null
    }

    private var normalModelJob: Job? = null
    /**
     * Each call cancels the previous job, waits one second, moves the highlight on the main
     * thread, then calls itself again. This loops until stopNormmalModel cancels it.
     */
    fun normalModel() {
        stopNormmalModel()
        normalModelJob = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                checkNormalItem?.setWidgetStyle("1")
                // Wraps the index back into 0..7. For example, after cell 7 is lit, normalIndex is
                // 8, so the next tick restarts at 0.
                normalIndex.let {
                    if (it >= periodNum) {
                        normalIndex = 0
                    } else {
                        normalIndex = it % periodNum
                    }
                }

                childList[normalIndex].let {
                    it.setWidgetStyle("5")
                    checkNormalItem = it
                    normalIndex += 1
                }
                normalModel()
            }
        }
    }

    fun lotteryModel() {
        // The sweep spans 40 steps plus preHitRewardId mod 8. For example, an id of 11 adds 3, so
        // the animator runs over values 0..42.
        val count = preHitRewardId % periodNum
        stopNormmalModel()
        val length = this.count + count
        lotteryModelAnim = ValueAnimator.ofInt(0, length - 1)
        lotteryModelAnim?.duration = 5500L
        lotteryModelAnim?.interpolator = AccelerateDecelerateInterpolator() //先加速后减速
        lotteryModelAnim?.addUpdateListener(AnimatorUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // The value mod 8 picks the cell. flag skips repeated animated values so a cell is
            // styled, and the sound started, only once per change; the final value 42 lands on
            // cell 2.
            val current = value % periodNum
            if (flag != current) {
                LogUtils.i("LotteryRewardView", "normalModel $value")
                flag = current
                checkNormalItem?.setWidgetStyle("1")
                childList[current].let {
                    it.setWidgetStyle("4")
                    checkNormalItem = it
                    startBgmPlayer()
                }
            }
        })
        lotteryModelAnim?.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Only a normal end starts the final step; onAnimationCancel does nothing, so a
            // canceled sweep reports no hit.
            override fun onAnimationEnd(animation: Animator) {
                // 回调给父组件进行处理
                appendModel()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        lotteryModelAnim?.start()
    }

    private fun stopNormmalModel() {
        normalModelJob?.cancel()
        normalModelJob = null
    }

    private var appendModelJob: Job? = null

    private fun appendModel() {
        appendModelJob = CoroutineScope(Dispatchers.IO).launch {
            // Holds the last swept cell for 1.3 seconds before the final step runs.
            delay(1300)
            withContext(Dispatchers.Main) {
                // 并且把最后一格子设置命中状态
                checkNormalItem?.setWidgetStyle("1")
                // Lights the cell after the last swept one. With id 11 the sweep stops on cell 2,
                // so cell 3 is lit, which equals 11 mod 8, and 3 is passed to hitCallback.
                val current = (flag + 1) % periodNum
                childList[current].let {
                    it.setWidgetStyle("4")
                    checkNormalItem = it
                    startBgmPlayer()
                    hitCallback?.invoke(current)

                }
            }
        }
    }

    private var mMediaPlayer: MediaPlayer? = null
    internal fun startBgmPlayer() {
        // Releases any previous player before building a new one, so rapid sweep steps cut off the
        // earlier sound.
        mMediaPlayer?.release()
        mMediaPlayer = MediaPlayer()
        // The asset descriptor is closed once setDataSource has read it; prepare then runs
        // synchronously on the calling thread, and the sound plays once.
        context.assets.openFd("audio_lottery.mp3").use { afd ->
            mMediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        }
        mMediaPlayer?.prepare()
        mMediaPlayer?.isLooping = false
        mMediaPlayer?.start()
    }


}
