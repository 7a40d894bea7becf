/*
 * Shows a small looping SVGA badge that stays hidden while hallId is null or blank. The
 * constructor inflates the layout and sizes the badge as a square from the width attribute. It
 * then decodes the asset and keeps the drawable, so later attaches can reuse it. Detaching pauses
 * playback. onViewRecycled stops playback and clears the frame, and the next attach puts the kept
 * drawable back.
 */
package com.fenrivel.android.avatalk.base.widget.hall

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.ext.isLowMemory
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewHallLiveHeadSignBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HeadHallLiveSign @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    companion object {
        private const val SVGA_PATH = "hall_live.svga"
    }

    private var binding: ViewHallLiveHeadSignBinding? = null
    /**
     * Every assignment re-evaluates visibility. The initial empty value does not run the setter,
     * so until the first assignment the view keeps the visibility set by its layout.
     */
    var hallId: String? = ""
        set(value) {
            field = value
            updateVisible()
        }

    /**
     * Holds the decoded animation after the first successful parse. It stays null when decoding
     * was skipped or failed.
     */
    private var drawable: SVGADrawable? = null


    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_hall_live_head_sign, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HeadHallLiveSign)
        // The width attribute defaults to 10 dp.
        val width: Int =
            ta.getDimensionPixelSize(R.styleable.HeadHallLiveSign_width, DisplayUtils.dp2px(10F))
        binding = ViewHallLiveHeadSignBinding.bind(view)
        // The same value is used for both width and height, so the badge is always square.
        binding?.hallLiveSvga?.layoutParams = LayoutParams(width, width)
        // The typed array must be recycled once the attribute has been read.
        ta.recycle()
        startAnima()
    }

    private fun updateVisible() {
        if (binding != null) {
            visibility = if (hallId.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    fun startAnima() {
        // On a low-memory device the asset is never decoded, so drawable stays null and the badge
        // shows no animation.
        val isLowMemory = context.isLowMemory()
        if (isLowMemory) {
            return
        }
        if (binding?.hallLiveSvga != null) {
            // Keeps the frames when the view is detached, so onAttachedToWindow can resume from a
            // pause without decoding again.
            binding?.hallLiveSvga?.clearsAfterDetached = false
        }

        // Uses the shared parser when one exists and otherwise creates a parser for this context.
        val parser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)
        parser.decodeFromAssets(SVGA_PATH, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                drawable = SVGADrawable(videoItem)
                binding?.hallLiveSvga?.setImageDrawable(drawable)
                binding?.hallLiveSvga?.startAnimation()
            }

            override fun onError() {

            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Puts the kept drawable back when the image is empty, for example after onViewRecycled
        // has cleared it.
        if (binding?.hallLiveSvga?.drawable == null && drawable != null) {
            binding?.hallLiveSvga?.setImageDrawable(drawable)
        }
        binding?.hallLiveSvga?.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding?.hallLiveSvga?.pauseAnimation()
    }

    /**
     * Must be called by the owner when the view is recycled. Unlike a detach, this clears the
     * frame after stopping.
     */
    fun onViewRecycled() {
        binding?.hallLiveSvga?.stopAnimation(true) // 表示 clearsAfterStop
        logd("${this.javaClass.simpleName} cleared", tag = "onViewRecycled")
    }
}
