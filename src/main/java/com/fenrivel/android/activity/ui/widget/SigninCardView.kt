package com.fenrivel.android.activity.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.activity.databinding.ViewSigninBinding
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.login.Tier
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.dialog.adapter.SignInAdapter2
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

/**
 * The welfare page's daily sign-in card: a title over the seven days of the sign-in activity, four
 * to a row with the seventh day's big box taking two places. Only the day that can be collected
 * now answers a tap, with the activity id, the days, the tapped day's index and its view.
 */
class SigninCardView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attr, defStyleAttr) {

    private val binding: ViewSigninBinding = ViewSigninBinding.inflate(LayoutInflater.from(context), this, true)

    private val mAdapter = SignInAdapter2()

    private var itemClick: ((actId: String, signInData: MutableList<Tier>, position: Int, binding: ViewBinding) -> Unit)? = null

    init {
        binding.root.background = GradientClipDrawable(
            intArrayOf(ResourcesUtils.getColor(R.color.page_layer_color_card_bg)),
            (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
            0F, intArrayOf()
        )
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = if (position == 6) 2 else 1
            }
        }
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = mAdapter
        mAdapter.clickItem = { actId, data, position, viewBinding ->
            if (position in data.indices && data[position].isCollected()) {
                itemClick?.invoke(actId ?: "", data.toMutableList(), position, viewBinding)
            }
        }
    }

    fun setData(detail: SignDetailsResp?) {
        mAdapter.actId = detail?.act?.unique_id
        mAdapter.bgImg = detail?.bg_img ?: ""
        mAdapter.getRewardProps = { id -> detail?.reward_map?.get(id) }
        mAdapter.data = detail?.tiers?.filterNotNull() ?: emptyList()
        mAdapter.notifyDataSetChanged()
        if (detail?.bg_img.isNullOrEmpty()) {
            binding.ivBg.setImageDrawable(null)
        } else {
            GlideUtil.loadBigImage(context, UrlUtils.formatPath(detail?.bg_img), imageView = binding.ivBg)
        }
    }

    fun setTitle(title: String?) {
        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
    }

    fun setItemClick(click: ((actId: String, signInData: MutableList<Tier>, position: Int, binding: ViewBinding) -> Unit)?) {
        itemClick = click
    }
}
