/*
 * Toggles between two inflated child layouts to show a follow or unfollow state, driven only by
 * the followed property; each assignment swaps which child is visible.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.fenrivel.android.avatalk.R

class WorldFollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var layoutUnfollow: View? = null
    private var layoutFollow: View? = null

    /**
     * Setting this re-runs updateUI on every assignment, even when the value is unchanged.
     */
    var followed:Boolean = false
    set(value) {
        field = value
        updateUI()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_world_follow, this, true)
        layoutUnfollow = findViewById(R.id.layoutUnfollow)
        layoutFollow = findViewById(R.id.layoutFollow)
        // Applies the default false state right after inflation, so the unfollow layout shows
        // before any caller sets followed.
        updateUI()
    }

    private fun updateUI() {
        if (followed) {
            layoutFollow?.visibility = View.VISIBLE
            layoutUnfollow?.visibility = View.GONE
        } else {
            layoutUnfollow?.visibility = View.VISIBLE
            layoutFollow?.visibility = View.GONE
        }
    }
}
