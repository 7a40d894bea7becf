/*
 * Shows a swipeable image banner with a dot indicator below it, and hands the tapped item to a
 * caller-supplied callback. A caller passes a list to setBannerList. That method drops items whose
 * img_url is empty, sizes the indicator to the remaining count, gives the rest to the banner and
 * hides the whole view when nothing is left. Each page change moves the indicator's highlight to
 * the new position, so the indicator must already hold at least that many dots.
 */
package com.fenrivel.android.avatalk.view.recharge

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewRechargeHomeBannerBinding
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class RechargeHomeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Called only for a non-null clicked item; while this is null, taps do nothing.
     */
    var onBannerItemClick: ((BannerModel) -> Unit)? = null

    private var binding: ViewRechargeHomeBannerBinding? = null
    /**
     * Created on first access, which is the setAdapter call in init.
     */
    private val mRechargeHomeBannerAdapter by lazy {
        RechargeHomeBannerAdapter()
    }

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // RelativeLayout, and the returned view is this view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_recharge_home_banner, this, true)
        binding = ViewRechargeHomeBannerBinding.bind(view)

        binding?.banner?.setScrollTime(BANNER_SCROLL_TIME)
        // 设置pageChangeCallback
        binding?.banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
            // The page position goes straight to the indicator, which ignores any index at or
            // beyond its dot count.
            override fun onPageSelected(position: Int) { binding?.indicator?.setSelectedIndex(position) }
            override fun onPageScrollStateChanged(state: Int) { }
        })

        binding?.banner?.setAdapter(mRechargeHomeBannerAdapter)
        binding?.banner?.setOnBannerListener(object: OnBannerListener<BannerModel> {
            override fun OnBannerClick(data: BannerModel?, position: Int) {
                data?.let { onBannerItemClick?.invoke(it) }
            }
        })
    }

    companion object {
        const val BANNER_SCROLL_TIME = 200
    }

    /**
     * Example: three items with one empty img_url gives two dots, the first selected, and a
     * visible view. An empty list, or one where every item is filtered out, gives GONE. For null,
     * the view is hidden, and the banner keeps whatever data it held before.
     */
    fun setBannerList(bannerList: List<BannerModel>?) {
        if (bannerList != null) {
            val tempBannerList = ArrayList<BannerModel>()
            for (item in bannerList) {
                // These lines log every item, including the ones skipped below.
                LogUtils.i("Banner_Tag", "RechargeHomeBanner------->")
                LogUtils.i("Banner_Tag", item.toString())
                if (TextUtils.isEmpty(item.img_url)) {
                    continue
                }
                tempBannerList.add(item)
            }

            // This call must come before setSelectedIndex, because setSelectedIndex returns early
            // when the index is not below the child count. With zero items, the next line does
            // nothing.
            binding?.indicator?.setPageSize(tempBannerList.size)
            binding?.indicator?.setSelectedIndex(0)

            binding?.banner?.setDatas(tempBannerList)
            visibility = if (tempBannerList.isEmpty()) View.GONE else View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Starts with null data; pages arrive later through setDatas in setBannerList.
     */
    private class RechargeHomeBannerAdapter : BannerAdapter<BannerModel, GiftDialogBannerViewHolder>(
        null
    ) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GiftDialogBannerViewHolder {
            val context = parent?.context
            // attachToRoot is false because the banner's list adds the item view itself.
            val view = LayoutInflater.from(context).inflate(
                R.layout.adapter_recharge_home_banner,
                parent, false)
            return GiftDialogBannerViewHolder(view)
        }

        override fun onBindView(
            holder: GiftDialogBannerViewHolder?,
            data: BannerModel?,
            position: Int,
            size: Int
        ) {
            holder?.bindData(data)
        }
    }

    private class GiftDialogBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable, so if the item layout lacks this id, bindData quietly does nothing.
         */
        var bannerImage: ImageView? = itemView.findViewById(R.id.bannerImage)

        fun bindData(bannerModel: BannerModel?) {
            bannerImage?.let {
                // A null model passes a null URL through to the loader.
                GlideUtil.loadMiddleImage(it.context, bannerModel?.img_url, imageView = it)
            }
        }
    }
}
