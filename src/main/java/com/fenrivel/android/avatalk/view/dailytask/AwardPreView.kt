/*
 * Shows an award's name, reward text and icon, then plays one pass of an SVGA animation from
 * assets and runs svgaFinishAction when it ends. A caller sets the optional finish action and text
 * colour, then calls showAwardPreView. That call fills the views and starts playAnimation, which
 * decodes the asset asynchronously through the shared parser. When decoding completes, the
 * drawable is attached and started. The finish callback registered in init clears the view and
 * runs the action.
 */
package com.fenrivel.android.avatalk.view.dailytask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewAwardPlayLayoutBinding
import com.fenrivel.android.avatalk.mvvm.dailytask.model.AwardModel
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.jetbrains.anko.textColor

class AwardPreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    var svgaFinishAction:(() -> Unit)? = null

    val binding: ViewAwardPlayLayoutBinding by ViewGroupViewBinding(ViewAwardPlayLayoutBinding::class.java, LayoutInflater.from(context))

    /**
     * Read on each playAnimation call, so a new asset name takes effect from the next
     * showAwardPreView.
     */
    var mSvgaRes: String = "task_award.svga"
    var mSvgaParse: SVGAParser? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_award_play_layout, this, false)

        mSvgaParse = SVGAParser.shareParser()
        mSvgaParse?.init(context)
        // Registered once here, so each finished play of any decoded animation ends up in this
        // callback.
        binding.awardView.callback = object : SVGACallback {
            override fun onFinished() {
                // The image view is cleared before the caller's action runs, so the action sees an
                // already emptied view.
                binding.awardView.clear()
                svgaFinishAction?.invoke()
            }

            override fun onPause() {

            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }

        }

    }

    private fun playAnimation() {
        mSvgaParse?.decodeFromAssets(mSvgaRes, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                // A single loop is what lets onFinished fire. Without it the animation would not
                // end on its own, and svgaFinishAction would not be reached.
                binding.awardView.loops = 1
                binding.awardView.setImageDrawable(drawable)
                binding.awardView.startAnimation()
            }

            override fun onError() {

            }
        })
    }

    fun showAwardPreView(award: AwardModel?){
        // A null award changes nothing, including visibility. A non-null one is shown even before
        // decoding finishes, because the animation starts later.
        award?.let {
            binding.awardName.text = it.name
            binding.awardTip.text = it.reward_text
            GlideUtil.loadMiddleImage(context, it.icon,
                    imageView = binding.awardIcon
            )
            playAnimation()
            visibility = VISIBLE
        }
    }

    fun setAwardTextColor(color:Int){
        binding.awardTip.textColor = color
        binding.awardName.textColor = color
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback once the view leaves the window, in addition to the superclass's detach
        // handling.
        binding.awardView.stopAnimation()
    }

}
