/*
 * Shows a pass progress card. Assigning dataObj fills in the title, level, progress bar,
 * end-reward widget and up to four floating token bubbles, and decides whether a looping
 * background video replaces the static image. The init block inflates the binding and starts four
 * endless up-and-down loops on the bubble slots p1 to p4. Attach and detach restart and cancel
 * those loops through the jumpStopped flag. Visibility changes start a fresh video player when a
 * video URL is present and pause it otherwise; once the video starts, the static background image
 * is hidden.
 */
package com.fenrivel.android.activity.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.fenrivel.android.activity.R
import com.fenrivel.android.activity.databinding.ViewPassCardBinding
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.utils.Mp4PlayManager
import com.fenrivel.android.model_library.model.ProgressModel
import com.fenrivel.android.model_library.model.activity.WelfareListModel
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.view.EvaAnimViewV3

class PassCardView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private var eva3: EvaAnimViewV3? = null

    /**
     * The order of the setter's steps matters. The bubble URLs and levelText must be set before
     * setBubbleEndUrl and setDataList, because both read them. field is assigned first because
     * setBubbleEndUrl reads dataObj for max_level.
     */
    var dataObj: WelfareListModel.Passport? = null
        set(value) {
            field = value
            // A null value is stored, but the previous content stays on screen.
            value ?: return
            hasVideo(value.detail)
            // Shows the static image again; it stays visible until a new video reports that it has
            // started.
            hideBgImg(false)
            bubbleIconUrl = value.detail?.bubble_img ?: ""
            bubbleBgUrl = value.detail?.bubble_fb_img ?: ""
            GlideUtil.loadBigImage(context, value.detail?.bg_img, imageView = binding.ivBg)
            setTitleName(value.title)
            val user = value.detail?.passport_user
            setLevelText(user?.level)
            // For example, cur_exp 30 and cur_total_exp 100 give "30 / 100"; a missing user gives
            // "0 / 0".
            setProgressLabel("${user?.cur_exp ?: 0} / ${user?.cur_total_exp ?: 0}")
            setProgressValue(
                ProgressModel(user?.cur_exp ?: 0, user?.cur_total_exp ?: 1)
            )
            val next = user?.next_reward
            // The next reward's id is the lookup key into reward_map; with no next reward the
            // bubble and end text both fall back to empty.
            val pp = value.detail?.reward_map?.get(next?.id)
            val bubble = if (next != null && pp != null) {
                pp.material?.getImg(pp, next)
            } else null
            setProgressEndText(next?.numText(pp) ?: "")
            setBubbleEndUrl(bubble)
            // Empty or missing pieces clear every bubble slot
            value.detail?.token_pieces?.takeIf { it.isNotEmpty() }?.let {
                setDataList(it)
            } ?: cleanAll()
        }
    private var hasVideo = false
    /**
     * Keeps its old value when new data has no video; hasVideo being false keeps it from being
     * played.
     */
    private var videoUrl = ""
    private var bubbleIconUrl = ""
    private var bubbleBgUrl = ""

    private var dataList: List<Int> = emptyList()
    private var titleName: String? = ""
    private var moreText: String? = ""
    private var levelText: Int? = null
    private var progressLabel = ""
    private var progressEndText = ""
    private var progressValue: ProgressModel? = null
    private var bubbleStartUrl: String? = null
    private var bubbleEndUrl: String? = null
    /**
     * Holds one pair per bubble slot: the rise set first and the fall set second, each of which
     * starts the other when it ends.
     */
    private val jumpSets = mutableListOf<Pair<AnimatorSet, AnimatorSet>>()
    /**
     * Becomes true on detach, and the end listeners check it so that cancelled sets do not restart
     * each other.
     */
    private var jumpStopped = false

    private lateinit var binding: ViewPassCardBinding

    init {
        binding = ViewPassCardBinding.inflate(LayoutInflater.from(context), this, true)
        // Each slot gets a different duration and height, so the four bubbles do not move in step.
        jumpAnim(binding.p1, 1300L, 76f, 1f)
        jumpAnim(binding.p2, 1500L, 56f, 1f)
        jumpAnim(binding.p3, 1800L, 36f, 1f)
        jumpAnim(binding.p4, 1100L, 76f, 1f)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped on the first attach, because init has already started the loops.
        if (jumpStopped) {
            jumpStopped = false
            // Only the rise set is started; its end listener chains on to the fall set.
            jumpSets.forEach { it.first.start() }
        }
    }

    override fun onDetachedFromWindow() {
        // Must be set before cancel(). Cancelling an AnimatorSet also delivers onAnimationEnd,
        // which would otherwise start the partner set again.
        jumpStopped = true
        jumpSets.forEach {
            it.first.cancel()
            it.second.cancel()
        }
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This also fires when an ancestor's visibility changes. Every switch back to visible
        // builds a brand-new player through startAnim.
        if (visibility == View.VISIBLE && hasVideo) {
            startAnim()
        } else {
            eva3?.pause()
        }
    }

    /**
     * Drops the previous player view and adds a full-size one that loops Int.MAX_VALUE times. The
     * cache key passed to playMp4ByUrl adds this view's hash code to the URL, so it differs for
     * every new player view.
     */
    fun startAnim() {
        eva3?.pause()
        binding.bgFrameLayout.removeAllViews()
        val anim = EvaAnimViewV3(context).also { eva3 = it }
        anim.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        anim.setLoop(Int.MAX_VALUE)
        binding.bgFrameLayout.addView(anim)
        Mp4PlayManager.playMp4ByUrl(
            anim, videoUrl, videoUrl + anim.hashCode(), object : IEvaAnimListener {
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    LogUtils.i("playMp4", "onFailed: errorType=$errorType, errorMsg=$errorMsg")
                }

                override fun onVideoComplete(lastFrame: Boolean) {}
                override fun onVideoDestroy() {}

                override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {}

                override fun onVideoStart() {
                    LogUtils.i("playMp4", "onVideoStart")
                    // Posted to the view so the image is hidden on the UI thread.
                    anim.post { hideBgImg(true) }
                }

                override fun onVideoRestart() {}

                override fun onVideoConfigReady(config: EvaAnimConfig): Boolean {
                    LogUtils.i("playMp4", "onVideoConfigReady: $config")
                    return super.onVideoConfigReady(config)
                }
            })
    }

    /**
     * Loops while attached: each set starts the other when it ends. With distance 76 and duration
     * 1300, the view rises from 20 to -76 in 1300 ms, then falls back in 1300 ms. Every caller
     * passes scale 1f, so the size never changes.
     */
    private fun jumpAnim(
        view: View, duration: Long, distance: Float, scale: Float
    ) {
        val animator1 = ObjectAnimator.ofFloat(view, TRANSLATION_Y, 20.0f, -distance)
        val animatorX1 = ObjectAnimator.ofFloat(view, SCALE_X, 1f, scale)
        val animatorY1 = ObjectAnimator.ofFloat(view, SCALE_Y, 1f, scale)

        val aa = AnimatorSet()
        aa.playTogether(animator1, animatorX1, animatorY1)
        aa.duration = duration

        val animator2 = ObjectAnimator.ofFloat(view, TRANSLATION_Y, -distance, 20.0f)
        val animatorX2 = ObjectAnimator.ofFloat(view, SCALE_X, scale, 1f)
        val animatorY2 = ObjectAnimator.ofFloat(view, SCALE_Y, scale, 1f)

        val bb = AnimatorSet()
        bb.playTogether(animator2, animatorX2, animatorY2)
        bb.duration = duration

        aa.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (!jumpStopped) bb.start()
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        bb.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                if (!jumpStopped) aa.start()
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        })
        // Kept so that attach and detach can restart or cancel this slot's loop.
        jumpSets.add(aa to bb)
        // Starts in init, even before the view is attached.
        aa.start()
    }

    private fun hasVideo(detail: WelfareListModel.Passport.DetailX?) {
        // Only true when both detail and bg_video are non-null and non-empty, so the !! below
        // cannot throw.
        hasVideo = !detail?.bg_video.isNullOrEmpty()
        if (hasVideo) {
            videoUrl = detail!!.bg_video!!
        }
    }

    internal fun hideBgImg(hide: Boolean) {
        binding.ivBg.visibility = if (hide) INVISIBLE else VISIBLE
    }

    /**
     * Slots are filled by list size: 1 fills p1; 2 fills p1 and p4; 3 fills p1, p2 and p4; 4 fills
     * all four. A list longer than four matches no branch, so every slot stays cleared.
     */
    private fun setDataList(value: List<Int>) {
        dataList = value
        if (dataList.isEmpty()) {
            cleanAll()
            return
        }
        cleanAll()
        when (dataList.size) {
            1 -> createBubble(dataList[0], binding.p1)
            2 -> {
                createBubble(dataList[0], binding.p1)
                createBubble(dataList[1], binding.p4)
            }

            3 -> {
                createBubble(dataList[0], binding.p1)
                createBubble(dataList[1], binding.p2)
                createBubble(dataList[2], binding.p4)
            }

            4 -> {
                createBubble(dataList[0], binding.p1)
                createBubble(dataList[1], binding.p2)
                createBubble(dataList[2], binding.p3)
                createBubble(dataList[3], binding.p4)
            }
        }
    }

    /**
     * Removes only the bubbles; the bounce animations keep running on the empty slots.
     */
    private fun cleanAll() {
        binding.p1.removeAllViews()
        binding.p2.removeAllViews()
        binding.p3.removeAllViews()
        binding.p4.removeAllViews()
    }

    private fun setTitleName(value: String?) {
        this.titleName = value
        // Typeface.create with a numeric weight (800 here) needs API 28. Older devices keep the
        // typeface from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.itemBar.titleName.typeface = Typeface.create(
                ResourcesCompat.getFont(context, R.font.montserrat), 800, false
            )
        }
        binding.itemBar.titleName.text = titleName
    }

    private fun setMoreText(value: String?) {
        moreText = value
        binding.itemBar.more.text = moreText
    }

    private fun setLevelText(value: Int?) {
        levelText = value
        // A null level shows as "Lv.0".
        binding.level.text = "Lv.${(levelText ?: 0)}"
    }

    private fun setProgressLabel(value: String?) {
        progressLabel = value ?: ""
        binding.tvProgressLabel.text = progressLabel
    }

    private fun setProgressEndText(value: String?) {
        progressEndText = value ?: ""
        binding.tvProgressEndText.text = progressEndText
    }

    private fun setProgressValue(value: ProgressModel?) {
        progressValue = value
        binding.passCardViewProgress.progressValue = progressValue
    }

    /**
     * With no reward image, a placeholder showing the level number replaces the bubble. At
     * max_level the placeholder gets the orange tint and black text. Otherwise the bubble widget
     * shows the reward image over the shared bubble background.
     */
    private fun setBubbleEndUrl(value: String?) {
        bubbleEndUrl = value
        if (bubbleEndUrl.isNullOrEmpty()) {
            binding.emptyRewardWidget.visibility = VISIBLE
            binding.bubbleEndWidget.visibility = GONE
            binding.emptyRewardText.text = "${levelText ?: 0}"
            // A null level counts as a match when max_level is also null.
            if (levelText == dataObj?.detail?.passport_user?.max_level) {
                binding.emptyRewardText.setTextColor(ResourcesUtils.getColor(R.color.game_color_black))
                binding.emptyRewardWidget.background.setTint(ResourcesUtils.getColor(R.color.game_color_FF9B24))
            }
            return
        }
        binding.emptyRewardWidget.visibility = GONE
        binding.bubbleEndWidget.visibility = VISIBLE
        binding.bubbleEndWidget.showAnim = true
        binding.bubbleEndWidget.bubbleIconUrl = bubbleEndUrl
        binding.bubbleEndWidget.bubbleBgUrl = bubbleBgUrl
    }

    /**
     * Called from createBubble with the token icon, so the start widget only shows an icon after
     * at least one bubble has been created.
     */
    private fun setBubbleStartUrl(value: String?) {
        bubbleStartUrl = value
        binding.bubbleStartWidget.bubbleBgUrl = bubbleBgUrl
        binding.bubbleStartWidget.bubbleIconUrl = bubbleStartUrl
    }

    /**
     * Gives a 50 dp square bubble with 11 dp text, used for counts of 10 and above.
     */
    private fun bigBubble(): BubbleWidget {
        val mBubbleWidget = BubbleWidget(context)
        mBubbleWidget.layoutParams = ViewGroup.LayoutParams(
            DisplayUtils.dp2px(50.0f), DisplayUtils.dp2px(50.0f)
        )
        mBubbleWidget.bubbleStyle = "1"
        mBubbleWidget.bubbleTextSize = DisplayUtils.dp2px(11.0f).toFloat()
        return mBubbleWidget
    }

    /**
     * Gives a 40 dp square bubble with 10 dp text, used for counts from 5 to 9.
     */
    private fun middleBubble(): BubbleWidget {
        val mBubbleWidget = BubbleWidget(context)
        mBubbleWidget.layoutParams = ViewGroup.LayoutParams(
            DisplayUtils.dp2px(40.0f), DisplayUtils.dp2px(40.0f)
        )
        mBubbleWidget.bubbleStyle = "1"
        mBubbleWidget.bubbleTextSize = DisplayUtils.dp2px(10.0f).toFloat()
        return mBubbleWidget
    }

    /**
     * Gives a 32 dp square bubble with 9 dp text, used for counts from 1 to 4.
     */
    private fun smallBubble(): BubbleWidget {
        val mBubbleWidget = BubbleWidget(context)
        mBubbleWidget.layoutParams = ViewGroup.LayoutParams(
            DisplayUtils.dp2px(32.0f), DisplayUtils.dp2px(32.0f)
        )
        mBubbleWidget.bubbleStyle = "1"
        mBubbleWidget.bubbleTextSize = DisplayUtils.dp2px(9.0f).toFloat()
        return mBubbleWidget
    }

    /**
     * Picks the bubble size from the count. For example, 7 gives a 40 dp bubble labelled "x7", and
     * 12 gives a 50 dp one. The ranges do not overlap, so the branch order does not matter. Zero,
     * negative counts and counts above 10000 get no bubble, which leaves the slot empty.
     */
    private fun createBubble(v: Int, view: ViewGroup) {
        view.removeAllViews()
        val bubble = when (v) {
            in 5..9 -> middleBubble()
            in 10..10000 -> bigBubble()
            in 1..4 -> smallBubble()
            else -> null
        }
        bubble?.also {
            it.bubbleText = "x${v}"
            it.bubbleIconUrl = bubbleIconUrl
            it.bubbleBgUrl = bubbleBgUrl
            // Repeated for each bubble with the same icon URL, so the start widget ends up with
            // the shared token icon.
            setBubbleStartUrl(bubbleIconUrl)
            view.addView(it)
        }
    }
}
