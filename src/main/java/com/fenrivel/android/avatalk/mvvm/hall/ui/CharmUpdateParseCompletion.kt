/*
 * Once an SVGA file has parsed, wraps it in a drawable and plays it exactly once on the given
 * image view; parse errors are ignored.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class CharmUpdateParseCompletion(
    private val updateImg: SVGAImageView?
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        updateImg?.loops = 1
        updateImg?.setImageDrawable(drawable)
        updateImg?.startAnimation()
    }

    override fun onError() {
    }
}
