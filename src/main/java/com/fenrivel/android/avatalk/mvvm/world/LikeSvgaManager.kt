/*
 * Plays SVGA animations decoded from app assets in one image view, using the shared parser from
 * SvgaPlayManager when it exists and a new parser otherwise. The last requested path is remembered
 * so that reattaching the view decodes and starts it again, while recycling only stops playback.
 */
package com.fenrivel.android.avatalk.mvvm.world

import android.content.Context

import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ext.isLowMemory
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class LikeSvgaManager(private var likeSvga: SVGAImageView?, context: Context) {

    private var currentSvgaPath: String = ""
    private var parser: SVGAParser? =
        SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(context)

    init {
        // With this set, the view lets go of its animation when detached, which is why
        // onViewAttachedToWindow has to decode the path again.
        likeSvga?.clearsAfterDetached = true
    }

    fun showLikeSVGA() {
        showSVGA("world_like.svga")
    }

    fun showSVGA(svgaPath: String) {
        // Under low memory the method returns before recording the path, so a later reattach
        // replays the previously recorded path, or nothing if none was recorded.
        if (WecoModule.context.isLowMemory()) {
            return
        }
        currentSvgaPath = svgaPath
        parser?.decodeFromAssets(
            svgaPath,
            object : SVGAParser.ParseCompletion {
                override fun onError() {

                }

                // Runs only after decoding succeeds, and does nothing if no view was passed in.
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    likeSvga?.setImageDrawable(SVGADrawable(videoItem))
                    likeSvga?.startAnimation()
                }

            }
        )
    }

    fun onViewAttachedToWindow() {
        if (currentSvgaPath.isNotBlank()) {
            showSVGA(currentSvgaPath)
        }
    }

    fun onViewRecycled() {
        likeSvga?.stopAnimation()
    }

}
