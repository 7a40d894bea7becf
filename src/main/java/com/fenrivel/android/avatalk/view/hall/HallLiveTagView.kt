/*
 * A live-status tag that colors its label with a two-color gradient and plays an SVGA animation
 * decoded from assets while the view is attached to a window. Attaching starts decoding and
 * playback. Detaching clears the animation, so each re-attach decodes the asset again.
 */
package com.fenrivel.android.avatalk.view.hall

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.databinding.ViewHallLiveTagBinding
import com.fenrivel.android.avatalk.ext.setGradient
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HallLiveTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * This name is resolved inside the app's assets by decodeFromAssets.
     */
    private val SVGA_PATH = "hall_live.svga"

    private val binding: ViewHallLiveTagBinding by ViewGroupViewBinding(
        ViewHallLiveTagBinding::class.java, LayoutInflater.from(context)
    )


    init {
        LayoutInflater.from(context).inflate(R.layout.view_hall_live_tag, this, false)

        binding.live.setGradient(
            Color.parseColor("#74D607"), Color.parseColor("#28C038")
        )


    }


    fun startAnima() {
        binding.hallLiveSvga?.setClearsAfterDetached(true)
        // The shared parser from the manager is used when there is one; otherwise a new parser is
        // made for this context.
        val parser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)

        // The result arrives through the callback. A decode error is ignored, which leaves the tag
        // with no animation.
        parser.decodeFromAssets(SVGA_PATH, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val svgaDrawable = SVGADrawable(videoItem)
                binding.hallLiveSvga.setImageDrawable(svgaDrawable)
                binding.hallLiveSvga.startAnimation()
            }

            override fun onError() {}
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnima()
    }

    /**
     * Clearing on detach pairs with the restart in onAttachedToWindow.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.hallLiveSvga.clear()
    }


}
