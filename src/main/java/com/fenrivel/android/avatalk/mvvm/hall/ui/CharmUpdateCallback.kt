/*
 * Listens to SVGA playback on a charm-update image view and reacts only to the finish event;
 * pause, repeat and step do nothing.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

class CharmUpdateCallback(
    private val updateImg: SVGAImageView?
) : SVGACallback {
    override fun onFinished() {
        // After playback finishes, the view hides and clears its animation.
        updateImg?.visibility = View.GONE
        updateImg?.clear()
    }

    override fun onPause() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
