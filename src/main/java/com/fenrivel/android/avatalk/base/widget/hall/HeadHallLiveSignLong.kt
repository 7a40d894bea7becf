/*
 * Shows a clickable SVGA badge with gradient text, hidden while hallId is null or blank. Each
 * attach decodes the asset again and starts playback. Each detach clears the animation, so no
 * decoded drawable is kept between attaches. A click passes the current hallId to
 * onHallLiveSignClick.
 */
package com.fenrivel.android.avatalk.base.widget.hall

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.ext.setGradient
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewHallLiveHeadSignLongBinding
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HeadHallLiveSignLong @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    companion object {
        private const val SVGA_PATH = "hall_live_white.svga"
    }

    private var binding: ViewHallLiveHeadSignLongBinding? = null
    /**
     * Every assignment re-evaluates visibility. The initial empty value does not run the setter.
     */
    var hallId: String? = ""
        set(value) {
            field = value
            updateVisible()
        }

    /**
     * Gets the hallId current at click time, which may be null. Nothing happens when this callback
     * is unset.
     */
    var onHallLiveSignClick: ((String?) -> Unit)? = null


    init {
        binding = ViewHallLiveHeadSignLongBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_hall_live_head_sign_long,
                this,
                true
            )
        )

        if (binding != null) {
            // Tints the label with a two-color gradient.
            binding?.text?.setGradient(Color.parseColor("#28C038"), Color.parseColor("#74D607"))
        }
        // The whole root view is the click target.
        binding?.root?.clickWithTrigger {
            onHallLiveSignClick?.invoke(hallId)
        }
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

    /**
     * The decoded drawable is not kept, so every call parses the asset again.
     */
    fun startAnima() {
        val parser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)
        parser.decodeFromAssets(SVGA_PATH, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                binding?.hallLiveSvga?.setImageDrawable(drawable)
                binding?.hallLiveSvga?.startAnimation()
            }

            override fun onError() {

            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching the view is what starts playback, so a detached view never decodes.
        startAnima()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the animation on detach, which is why the next attach has to decode the asset
        // again.
        binding?.hallLiveSvga?.clear()
    }

}
