package com.fenrivel.android.widget_library.ad

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.databinding.AdIncentiveVideoBinding
import com.fenrivel.android.widget_library.player.SimpleGamePlayerListener
import java.io.File

/**
 * Plays one rewarded video ad: the video, a banner under it that opens the ad's link, and a
 * countdown. When the countdown has run out the reward is earned; the close button is there all
 * along.
 */
class IncentiveVideoAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "IncentiveVideoAdView"
        private const val DEFAULT_COUNTDOWN_SECONDS = 15L
    }

    private val binding = AdIncentiveVideoBinding.inflate(LayoutInflater.from(context), this, true)
    private var timer: CountDownTimer? = null

    /** True once the countdown has run out. */
    var isAward = false
        private set

    /** Called once when the countdown runs out. */
    var onAward: (() -> Unit)? = null

    /** Called when the close button is tapped. */
    var onCloseClick: (() -> Unit)? = null

    init {
        binding.ivClose.setOnClickListener { onCloseClick?.invoke() }
        binding.player.isShowCover = false
        binding.player.setLoop(false)
        binding.player.setListener(object : SimpleGamePlayerListener() {
            override fun onMuteChange(isMute: Boolean) {}

            override fun onError(error: String) {
                LogUtils.e(TAG, "ad video failed: $error")
            }
        })
    }

    /**
     * Starts [video]; [imgUrl] is the banner, [downUrl] the link it opens and [countdownSeconds]
     * how long the ad must be watched (15 s when the server gives none).
     */
    fun play(video: File, imgUrl: String?, downUrl: String?, countdownSeconds: Long?) {
        binding.player.setUri(Uri.fromFile(video).toString())
        binding.player.start()
        if (imgUrl.isNullOrEmpty()) {
            binding.ivBanner.visibility = View.GONE
        } else {
            binding.ivBanner.visibility = View.VISIBLE
            GlideUtil.loadBigImage(context, imgUrl, imageView = binding.ivBanner)
        }
        binding.ivBanner.setOnClickListener {
            if (!downUrl.isNullOrEmpty()) {
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }.onFailure { LogUtils.e(TAG, "cannot open ad link: $it") }
            }
        }
        startCountDown(countdownSeconds?.takeIf { it > 0 } ?: DEFAULT_COUNTDOWN_SECONDS)
    }

    private fun startCountDown(seconds: Long) {
        timer?.cancel()
        binding.llCountDown.visibility = View.VISIBLE
        binding.tvCountDown.text = seconds.toString()
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCountDown.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                binding.tvCountDown.text = "0"
                binding.llCountDown.visibility = View.GONE
                isAward = true
                onAward?.invoke()
            }
        }.start()
    }

    /** Stops the video and the countdown for good. */
    fun release() {
        timer?.cancel()
        timer = null
        binding.player.release()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
