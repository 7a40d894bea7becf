/*
 * Refresh header for SmartRefreshLayout that inflates its own layout into itself and hands that
 * layout's progress and arrow views to the ClassicsAbstract base. The base's state handling then
 * drives those views. The Lottie loading view is pointed at an asset image folder, and state
 * changes and finishing are passed through to the base class.
 */
package com.fenrivel.android.avatalk.view.smartrefreshlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ViewRefreshHeaderBinding
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class MyRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ClassicsAbstract<ClassicsHeader?>(context, attrs, defStyleAttr) {

    lateinit var viewbinding: ViewRefreshHeaderBinding

    init {
        viewbinding = ViewRefreshHeaderBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.view_refresh_header, this, true
            )
        )
        // These are base-class fields, so the base class's animation and visibility logic acts on
        // the views from this layout.
        mProgressView = viewbinding.mProgressView
        mArrowView = viewbinding.mArrowView
        // Lottie resolves the animation's image assets from assets/images/.
        viewbinding.layoutLoadingSVGA.setImageAssetsFolder("images/")
    }

    /**
     * Searches from the topmost view of the hierarchy, so the first view with that id anywhere in
     * the window is returned, not only one inside this header.
     */
    private fun findLoadingView(): LottieAnimationView? {
        val rootView = getRootView()
        return rootView?.findViewById<LottieAnimationView>(R.id.layoutLoadingSVGA)
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        return super.onFinish(refreshLayout, success)
    }
}
