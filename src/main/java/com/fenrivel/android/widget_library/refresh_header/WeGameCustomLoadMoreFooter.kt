/*
 * Load-more footer for SmartRefreshLayout that shows either a loading image or a no-more-data
 * view. When it is built, it inflates its own layout and gives the bound progress and arrow views
 * to the base class. It also loads the header_loading drawable through GlideUtil. The refresh
 * layout calls setNoMoreData to store the flag. onFinish runs the base finish handling and then
 * applies that stored flag again. Both paths end in refresUI, which switches between the two
 * views.
 */
package com.fenrivel.android.widget_library.refresh_header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.ViewWegameLoadMoreFooterBinding
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class WeGameCustomLoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ClassicsAbstract<WeGameCustomLoadMoreFooter?>(
    context, attrs, defStyleAttr
), RefreshFooter {

    private val TAG = "WeGameCustomLoadMoreFooter"

    private lateinit var viewBinding: ViewWegameLoadMoreFooterBinding

    /**
     * False until setNoMoreData sets it; onFinish reads it to bring back the matching view.
     */
    private var mNoMoreData = false

    init {
        val headerView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.view_wegame_load_more_footer, this, true)
        viewBinding = ViewWegameLoadMoreFooterBinding.bind(headerView)

        mProgressView=viewBinding.mProgressView
        mArrowView=viewBinding.mArrowView

        GlideUtil.loadSmallImage(
            context,
            R.drawable.header_loading,
            imageView = viewBinding.headerLoading
        )

    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout, oldState: RefreshState,
        newState: RefreshState
    ) {
        super.onStateChanged(refreshLayout, oldState, newState)
        LogUtils.d(
            TAG,
            "onStateChanged oldState = " + oldState.name + ", newState = " + newState.name + ",  mNoMoreData = " + mNoMoreData
        )
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        LogUtils.d(
            TAG,
            "onFinish :" + success + " ,mNoMoreData :" + mNoMoreData + " ,mFinishDuration :" + mFinishDuration
        )
        super.onFinish(refreshLayout, success)
        // Applied again after the base finish, so each load ends showing the view that matches the
        // stored flag.
        refresUI(mNoMoreData)
        // The return value is the base class's finish duration, not the value returned by
        // super.onFinish.
        return mFinishDuration
    }

    /**
     * 记录是否已无更多数据，并刷新底部视图
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        LogUtils.d(TAG, "setNoMoreData :" + noMoreData)
        mNoMoreData = noMoreData

        refresUI(noMoreData)
        // Returning true tells the refresh layout that this footer shows the no-more-data state
        // itself.
        return true
    }

    private fun refresUI(showNoMoreData: Boolean) {
        // INVISIBLE keeps each view's space, so switching never changes the footer's height; for
        // example, true hides headerLoading and shows noMoreView.
        if (showNoMoreData) {
            viewBinding.headerLoading.visibility = View.INVISIBLE
            viewBinding.noMoreView.visibility = View.VISIBLE
        } else {
            viewBinding.headerLoading.visibility = View.VISIBLE
            viewBinding.noMoreView.visibility = View.INVISIBLE
        }
    }

}
