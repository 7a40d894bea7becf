/*
 * A FrameLayout that inflates the banner layout, attaches a lazily built image adapter and opens
 * each clicked banner through AppJumpHelper. Callers replace the pages by assigning dataList,
 * which passes the list to the adapter. showPlaceIcon and showShadow are read on every bind, so
 * changing them only affects pages bound afterwards. Setting lifecycleOwner registers the banner
 * as a lifecycle observer. Assigning null to bannerIndicator leaves the current indicator in
 * place.
 */
package com.fenrivel.android.game_common.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.game_common.router.AppJumpHelper
import com.fenrivel.android.model_library.model.BannerModel
import com.fenrivel.android.widget_library.databinding.ViewActiveBannerBinding
import com.youth.banner.indicator.Indicator
import com.youth.banner.listener.OnBannerListener

class ActiveBannerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private var binding: ViewActiveBannerBinding
    private var activeBannerBinding: ViewActiveBannerBinding? = null
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            // Each assignment adds an observer, so setting this more than once registers the
            // banner more than once.
            binding.activeBanner.addBannerLifecycleObserver(value)
        }
    var showPlaceIcon = false
    var showShadow = false

    var bannerIndicator: Indicator? = null
        set(value) {
            field = value
            // A null value is stored but never passed to the banner, so the earlier indicator
            // stays.
            if (value != null) {
                binding.activeBanner.apply {
                    setIndicator(value)
                }
            }
        }

    /**
     * The adapter is built on first access, which is the setAdapter call in init, and it reads the
     * view's current flags on every bind.
     */
    private val bannerAdapter by lazy {
        object : ActiveBannerAdapter<BannerModel>(null) {
            override fun onBindView(holder: ActiveBannerAdapterViewHolder?, data: BannerModel?, position: Int, size: Int) {
                // With showPlaceIcon true the placeholder colour is null, otherwise white; it is
                // passed to GlideUtil as placeIcon.
                val color = if (showPlaceIcon) null else Color.WHITE
                // Visibility is set on every bind because holders are reused between pages.
                holder?.binding?.ivShadow?.visibility = if (showShadow) View.VISIBLE else View.GONE
                GlideUtil.loadBigImage(context, data?.img_url, imageView = holder?.binding?.ivCover, placeIcon = color)
            }
        }
    }

    var dataList: List<BannerModel> = emptyList()
        set(value) {
            field = value
            // The field and the adapter receive the same list, so the banner shows exactly what
            // was assigned.
            bannerAdapter.setDatas(value)
        }

    init {
        // Inflated with attachToParent true, so the layout root becomes this view's child.
        binding = ViewActiveBannerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.activeBanner.setAdapter(bannerAdapter)
        binding.activeBanner.setOnBannerListener(object : OnBannerListener<BannerModel> {
            override fun OnBannerClick(data: BannerModel, position: Int) {
                // The target activity is looked up at click time rather than taken from this
                // view's context.
                AppJumpHelper.jumpAction(AppManager.get().getTopFragmentActivity(), data, "")
            }
        })
    }

    fun setActiveBannerBinding(activeBannerBinding: ViewActiveBannerBinding?) {
        this.activeBannerBinding = activeBannerBinding
    }

    /**
     * Returns the binding inflated in init.
     */
    fun getActiveBannerBinding(): ViewActiveBannerBinding {
        return binding
    }

}
