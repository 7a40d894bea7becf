// Replaces SVGAPlayer-Android's com.opensource.svgaplayer.SVGACallback (library not served): the
// playback events an SVGAImageView reports to the app.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
