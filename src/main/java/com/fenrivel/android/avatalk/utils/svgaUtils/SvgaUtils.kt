package com.fenrivel.android.avatalk.utils.svgaUtils

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * Plays an SVGA animation from the app's assets and reports when it has finished, so a caller can
 * chain the next step (the hall's PK start animations run one after another).
 */
object SvgaUtils {
    private const val TAG = "SvgaUtils"

    /**
     * Plays assets/[assetName] in [view] [loops] times (0 or less: once) and calls [onFinished]
     * when it stops. An asset that can't be decoded is logged and [onFinished] is called at once,
     * so the chain goes on.
     */
    @JvmStatic
    fun showSVGA(view: SVGAImageView, loops: Int, assetName: String, onFinished: () -> Unit) {
        SVGAParser(view.context).decodeFromAssets(assetName, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.loops = if (loops <= 0) 1 else loops
                view.callback = object : SVGACallback {
                    override fun onPause() {}
                    override fun onFinished() {
                        view.callback = null
                        onFinished()
                    }
                    override fun onRepeat() {}
                    override fun onStep(frame: Int, percentage: Double) {}
                }
                view.setVideoItem(videoItem)
                view.startAnimation()
            }

            override fun onError() {
                LogUtils.e(TAG, "decode asset failed: $assetName")
                onFinished()
            }
        })
    }
}
