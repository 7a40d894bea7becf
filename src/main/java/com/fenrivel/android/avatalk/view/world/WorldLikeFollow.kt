/*
 * Switches between a follow prompt and a followed-state layout according to a nullable follow flag
 * that is set from outside through the property.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.fenrivel.android.avatalk.R

class WorldLikeFollow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var tvFollow: View? = null
    private var layoutFollowed: View? = null

    /**
     * Only true shows the followed layout; false and null both show the follow prompt. Because
     * init never calls updateUI, both children keep their layout-defined visibility until this is
     * first assigned.
     */
    var follow:Boolean? = null
        set(value) {
            field = value
            updateUI()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_world_like_follow, this, true)
        initView()
    }

    private fun initView() {
        tvFollow = findViewById(R.id.tvFollow)
        layoutFollowed = findViewById(R.id.layoutFollowed)
    }

    private fun updateUI() {
        if (follow == true) {
            layoutFollowed?.visibility = View.VISIBLE
            tvFollow?.visibility = View.GONE
        } else {
            layoutFollowed?.visibility = View.GONE
            tvFollow?.visibility = View.VISIBLE
        }
    }
}
