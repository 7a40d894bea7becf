package com.fenrivel.android.common.widget

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL

/**
 * Plays SVGA animations into an SVGAImageView, from the app's assets or from a URL (a relative
 * path is resolved against the resource base URL).
 */
object SvgaPlayUtils {
    private const val TAG = "SvgaPlayUtils"

    /**
     * Plays assets/[assetName] [loops] times; loops <= 0 repeats it without end.
     */
    @JvmStatic
    fun showSVGA(view: SVGAImageView, loops: Int, assetName: String) {
        SVGAParser(view.context).decodeFromAssets(assetName, completion(view, loops) {
            LogUtils.e(TAG, "decode asset failed: $assetName")
        })
    }

    /**
     * Plays the animation at [url] without end. An empty URL stops the view; a URL that can't be
     * loaded calls [errorBlock].
     */
    @JvmStatic
    fun playSvga(view: SVGAImageView, url: String?, errorBlock: (() -> Unit)? = null) {
        if (url.isNullOrEmpty()) {
            view.stopAnimation(true)
            return
        }
        val target = runCatching { URL(UrlUtils.formatPath(url)) }.getOrElse {
            LogUtils.e(TAG, "bad svga url: $url")
            errorBlock?.invoke()
            return
        }
        SVGAParser(view.context).decodeFromURL(target, completion(view, 0) {
            LogUtils.e(TAG, "decode url failed: $url")
            errorBlock?.invoke()
        })
    }

    private fun completion(view: SVGAImageView, loops: Int, onError: () -> Unit) =
        object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.loops = if (loops < 0) 0 else loops
                view.setVideoItem(videoItem)
                view.startAnimation()
            }

            override fun onError() = onError()
        }
}
