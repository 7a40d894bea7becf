package com.fenrivel.android.widget_library.ad

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.ad.AdModel
import com.fenrivel.android.model_library.model.ad.AdModelResp
import com.fenrivel.android.widget_library.databinding.AdIncentiveVideoBinding
import com.fenrivel.android.widget_library.player.SimpleGamePlayerListener

/**
 * One rewarded video: the ad's video (the cached copy when there is one), the banner that opens
 * the download link, and a countdown of resp.countdown seconds. The reward is earned when the
 * countdown ends or the video plays to its end; the close button ends the ad at any time.
 */
class IncentiveVideoAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "IncentiveVideoAdView"
        private const val DEFAULT_COUNTDOWN = 15L
    }

    private val binding = AdIncentiveVideoBinding.inflate(LayoutInflater.from(context), this, true)

    var onReward: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    var isRewarded = false
        private set

    private var remaining = 0L

    private val tick = object : Runnable {
        override fun run() {
            remaining--
            showCountDown()
            if (remaining <= 0) reward() else postDelayed(this, 1000L)
        }
    }

    init {
        binding.ivClose.clickWithTrigger { onClose?.invoke() }
    }

    fun show(ad: AdModel, resp: AdModelResp?) {
        val video = AdInfoManager.cachedFile(ad.url)?.let { Uri.fromFile(it).toString() } ?: AdInfoManager.fullUrl(ad.url)
        binding.player.setLoop(false)
        binding.player.setMute(false)
        binding.player.setListener(object : SimpleGamePlayerListener() {
            override fun onMuteChange(isMute: Boolean) {}

            override fun onComplete() {
                reward()
            }

            override fun onError(error: String) {
                LogUtils.w(TAG, "play ${ad.url} failed: $error")
            }
        })
        binding.player.setUri(video)
        binding.player.start()

        val banner = resp?.img_url
        binding.ivBanner.visibility = if (banner.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!banner.isNullOrEmpty()) {
            GlideUtil.loadSmallImage(context, AdInfoManager.fullUrl(banner), imageView = binding.ivBanner)
        }
        binding.ivBanner.clickWithTrigger {
            val link = resp?.down_url
            if (!link.isNullOrEmpty()) {
                runCatching {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }.onFailure { LogUtils.w(TAG, "open $link failed: ${it.message}") }
            }
        }

        remaining = resp?.countdown?.takeIf { it > 0 } ?: DEFAULT_COUNTDOWN
        showCountDown()
        removeCallbacks(tick)
        postDelayed(tick, 1000L)
    }

    fun release() {
        removeCallbacks(tick)
        binding.player.release()
    }

    private fun showCountDown() {
        binding.llCountDown.visibility = if (remaining > 0) View.VISIBLE else View.GONE
        binding.tvCountDown.text = "${remaining.coerceAtLeast(0)}s"
    }

    private fun reward() {
        removeCallbacks(tick)
        remaining = 0
        showCountDown()
        if (isRewarded) return
        isRewarded = true
        onReward?.invoke()
    }
}
