/*
 * Pulls the like animation view past its end edge with a negative end margin, pulling it further
 * in right-to-left layouts. The view's parent must be a RelativeLayout.
 */
package com.fenrivel.android.avatalk.mvvm.world.utils

import android.widget.RelativeLayout

import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.opensource.svgaplayer.SVGAImageView

object ViewHolderUtils {

    fun updateLikeSvgaLocation(likeSvga: SVGAImageView?) {
        // Right-to-left layouts get -60dp, and all others get -45dp.
        if (likeSvga?.isRtl() == true) {
            (likeSvga.layoutParams as RelativeLayout.LayoutParams).apply {
                marginEnd = -DisplayUtils.dp2px(60f)
                // Reassigning layoutParams makes the view apply the changed margin.
                likeSvga.layoutParams = this
            }
        } else {
            (likeSvga?.layoutParams as RelativeLayout.LayoutParams).apply {
                marginEnd = -DisplayUtils.dp2px(45f)
                likeSvga.layoutParams = this
            }
        }
    }
}
