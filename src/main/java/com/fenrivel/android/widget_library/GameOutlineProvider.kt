/*
 * Builds a view outline from GameClipPath using the view's full bounds plus len and round, and
 * clip installs a new provider and turns on clipping in one call.
 */
package com.fenrivel.android.widget_library

import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

class GameOutlineProvider(private var len: Float, private var round: Float) :
    ViewOutlineProvider() {

    companion object {
        fun clip(view: View, len: Float, round: Float) {
            view.outlineProvider = GameOutlineProvider(len, round)
            view.clipToOutline = true
        }
    }

    override fun getOutline(view: View?, outline: Outline?) {
        view ?: return
        outline ?: return
        val path = GameClipPath(0f, 0f, view.width.toFloat(), view.height.toFloat(), len, round)
        // From R any path shape is accepted, while earlier releases only take a convex path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path)
        } else {
            outline.setConvexPath(path)

        }
    }

}
