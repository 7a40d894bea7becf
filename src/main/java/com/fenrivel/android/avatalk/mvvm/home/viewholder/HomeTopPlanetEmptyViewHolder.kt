/*
 * Shows a network-failure placeholder at the top of the home list, with an error image, a message
 * and a reload button. The constructor looks up the views, styles the reload button and makes all
 * three visible. A reload tap is forwarded to onReloadClickListener.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * 首页最上方重新加载的模块
 * @property tvNetworkFailed View?
 * @property ivNetworkError View?
 * @property tvReload TextView?
 * @property onReloadClickListener Function0<Unit>?
 */
class HomeTopPlanetEmptyViewHolder constructor(itemView: View)  : RecyclerView.ViewHolder(itemView){

    var tvNetworkFailed: View? = null
    var ivNetworkError: View? = null
    var tvReload: TextView? = null

    /**
     * It is read when the button is tapped, so it can be set after construction, and a tap does
     * nothing while it is null.
     */
    var onReloadClickListener: (()->Unit)? = null

    init {
        tvNetworkFailed = itemView?.findViewById(R.id.tvNetworkFailed)
        ivNetworkError = itemView?.findViewById(R.id.ivNetworkError)
        tvReload = itemView?.findViewById(R.id.tvReload)

        // Builds the reload button's background with DrawableHelper from a transparent color, the
        // primary color, and sizes of 22dp and 1dp converted to pixels.
        tvReload?.background = DrawableHelper.createDrawable(ResourcesUtils.getColor(R.color.transparent),DisplayUtils.dp2px(22.0F).toFloat(),DisplayUtils.dp2px(1.0F),null, ResourcesUtils.getColor(R.color.colorPrimary))

        updateUI()
        initEvent()
    }

    private fun initEvent() {
        tvReload?.setOnClickListener {
            onReloadClickListener?.invoke()
        }
    }

    /**
     * Only sets the three views to visible. Any view that was not found in the layout is skipped.
     */
    fun updateUI() {
        ivNetworkError?.visibility = View.VISIBLE
        tvNetworkFailed?.visibility = View.VISIBLE
        tvReload?.visibility = View.VISIBLE
    }

}
