/*
 * Pull-to-refresh header for SmartRefreshLayout that replaces the classic header's look with its
 * own layout. When it is built, it inflates that layout into itself and binds it. It then gives
 * the bound progress and arrow views to the base class fields, so the library's own state handling
 * works on them. It also loads the header_loading drawable into the header's image through
 * GlideUtil. State changes and finish are passed straight to the base class, so the base class's
 * timing and animation behaviour stays as it is.
 */
package com.fenrivel.android.widget_library.refresh_header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.LayoutViewRefreshHeaderBinding
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class GameCustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClassicsAbstract<ClassicsHeader>(context, attrs, defStyleAttr) {

    lateinit var viewbinding: LayoutViewRefreshHeaderBinding

    init {
        val headerView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.layout_view_refresh_header, this, true)
        viewbinding = LayoutViewRefreshHeaderBinding.bind(headerView)
        mProgressView=viewbinding.mProgressView
        mArrowView=viewbinding.mArrowView

        GlideUtil.loadSmallImage(
            context,
            R.drawable.header_loading,
            imageView = viewbinding.headerLoading
        )

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        return super.onFinish(refreshLayout, success)
    }


}
