/*
 * Shows the home screen's random-match entry. Taps on the rounded layout reach
 * onRandomMatchClickListener through clickWithTrigger. An SVGA animation from the app assets is
 * decoded and played in svgaImageView each time onViewAttachedToWindow runs. The other lifecycle
 * methods only stop, start or pause that view, and they act only when something outside calls
 * them.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.isLowDevice
import com.fenrivel.android.avatalk.base.ext.isLowMemory
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.view.RoundLinearLayout
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class HomeRandomMatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleObserver {


    /**
     * Uses the shared parser from SvgaPlayManager if it exists, otherwise a new parser for this
     * row's context.
     */
    private var mSVGAParser: SVGAParser? = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(itemView.context)

    var svgaImageView: SVGAImageView? = null

    var randomLayout: RoundLinearLayout? = null

    var onRandomMatchClickListener: (() -> Unit)? = null

    init {
        svgaImageView = itemView.findViewById(R.id.random_svga)
        randomLayout = itemView.findViewById(R.id.game_random_layout)
        randomLayout?.clickWithTrigger {
            onRandomMatchClickListener?.invoke()
        }
    }


    /**
     * 停止动画
     */
    fun onViewRecycled() {
        // Stopping here ends playback when the row is recycled.
        svgaImageView?.stopAnimation()
    }


    fun onViewAttachedToWindow() {
        showSvgaAudioAnim()
    }

    fun notifyAnimStart() {
        svgaImageView?.startAnimation()
    }

    fun notifyAnimPause() {
        // Pausing keeps the current frame, while onViewRecycled stops playback.
        svgaImageView?.pauseAnimation()
    }

    /*
   * 播放动画
   */
    private fun showSvgaAudioAnim() {
        // On low-end devices or when memory is low, nothing is decoded and the view keeps whatever
        // it showed before.
        if (isLowDevice()) {
            return
        }
        if (WecoModule.context.isLowMemory()) {
            return
        }
        try {
            // The asset is decoded again on each attach. On success, its drawable replaces the
            // current one and playback starts.
            mSVGAParser?.decodeFromAssets(SVGA_AUDIO_ANIM, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    svgaImageView?.setImageDrawable(drawable)
                    svgaImageView?.startAnimation()
                }

                // Parse errors and any exception thrown by the call are ignored, so the view is
                // left unchanged.
                override fun onError() {}
            })
        } catch (e: Throwable) {
        }
    }

    companion object {
        const val SVGA_AUDIO_ANIM = "game/game_random.svga"
    }

}
