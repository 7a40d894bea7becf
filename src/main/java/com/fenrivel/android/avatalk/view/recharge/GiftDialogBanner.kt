/*
 * Builds a banner carousel: setBannerList drops entries without an image, gives the rest to the
 * banner library through a private adapter, and sizes the page indicator to match. A page-change
 * listener keeps the indicator's selected index in step with the visible page. A click on a page
 * forwards its BannerModel to onBannerItemClick when a caller has set it. Each page is a view
 * holder that loads img_url through GlideUtil.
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
import com.fenrivel.android.avatalk.databinding.ViewGiftDialogBannerBinding
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import java.util.ArrayList

class GiftDialogBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Created on first access, which happens in init when the adapter is handed to the banner.
     */
    private val mGiftDialogBannerAdapter: GiftDialogBannerAdapter by lazy {
        GiftDialogBannerAdapter()
    }

    private lateinit var binding:ViewGiftDialogBannerBinding

    /**
     * While null, clicks on banners are ignored.
     */
    var onBannerItemClick : ((BannerModel) -> Unit)? = null

    init {
        val inflate = LayoutInflater.from(context)
        binding = ViewGiftDialogBannerBinding.bind(
            inflate.inflate(
                R.layout.view_gift_dialog_banner, this, true
            )
        )
        binding.banner?.setScrollTime(200)
        binding.banner?.addOnPageChangeListener(object: OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Mirrors the page position onto the indicator; setBannerList resets it to 0
                // whenever new data arrives.
                binding.indicator?.setSelectedIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.banner?.setAdapter(mGiftDialogBannerAdapter)
        binding.banner?.setOnBannerListener(object : OnBannerListener<BannerModel> {
            override fun OnBannerClick(userBannerBean: BannerModel?, position: Int) {
                // A null model from the listener is dropped, so the callback never receives null.
                userBannerBean?.let {
                    onBannerItemClick?.invoke(it)
                }
            }
        })

    }

    // Shows only banners that have an image; the view is hidden when none remain.
    fun setBannerList(mBannerList: List<BannerModel>?) {
        if (mBannerList != null) {
            // A fresh list on each call, so setDatas replaces earlier banners instead of appending
            // to them.
            val list = ArrayList<BannerModel>()
            mBannerList.forEach {
                mBannerList.forEach {
                    LogUtils.i("Banner_Tag", "GiftDialogBanner------->")
                    LogUtils.i("Banner_Tag", "$it")
                }
                // TextUtils.isEmpty is true for null and for an empty string. With three banners
                // where one has no img_url, list holds two and the indicator gets two pages.
                if (!TextUtils.isEmpty(it.img_url)) {
                    list.add(it)
                }
            }
            binding.banner?.setDatas(list)
            binding.indicator?.setPageSize(list.size)
            binding.indicator?.setSelectedIndex(0)
            // Filtering can leave nothing even for a non-empty input; then the whole view is
            // hidden.
            this.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        } else {
            // A null list only hides the view; data passed to the banner on earlier calls stays in
            // place.
            this.visibility = View.GONE
        }
    }


    /**
     * Starts with no data; pages arrive later through setDatas in setBannerList.
     */
    private class GiftDialogBannerAdapter : BannerAdapter<BannerModel, GiftDialogBannerViewHolder>(null) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GiftDialogBannerViewHolder {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.adapter_giftdialog_banner, parent, false)
            return GiftDialogBannerViewHolder(view)
        }

        override fun onBindView(
            holder: GiftDialogBannerViewHolder?,
            data: BannerModel?,
            position: Int,
            size: Int,
        ) {
            holder?.bindData(data)
        }
    }

    private class GiftDialogBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the inflated item layout has no bannerImage view.
         */
        var bannerImage: ImageView? = itemView.findViewById(R.id.bannerImage) as ImageView?

        fun bindData(data: BannerModel?) {
            // Context is taken from the image view itself, so when bannerImage is null both the
            // context and the target passed to GlideUtil are null.
            GlideUtil.loadBigImage(
                context = bannerImage?.context,
                url = data?.img_url,
                placeIcon = 0,
                imageView = bannerImage
            )
        }
    }
}
