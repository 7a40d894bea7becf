/*
 * Shows a paged image banner of BannerModel items with a page indicator, and hides itself when
 * there is nothing to show. The init block inflates the layout, copies the indicator colours,
 * keeps the indicator in step with the selected page and sends clicked items to onBannerItemClick.
 * setBannerList keeps only the items that have an image URL. It then sizes the indicator, resets
 * it to index 0 and passes the items to the adapter. The adapter's holder loads each image and
 * shows a red dot or a number badge, chosen by the item's tip_conf.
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
import com.fenrivel.android.avatalk.base.widget.UnreadView
import com.fenrivel.android.avatalk.databinding.ViewRechargeMiniBannerBinding
import com.fenrivel.android.avatalk.view.giftView.GiftIndicator
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class MiniBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * Invoked only when the banner reports non-null data for the clicked page.
     */
    var onBannerItemClick: ((BannerModel) -> Unit)? = null

    private var binding: ViewRechargeMiniBannerBinding? = null
    private val rechargeHomeBannerAdapter: RechargeHomeBannerAdapter by lazy {
        RechargeHomeBannerAdapter()
    }
    /**
     * The setter pushes the colour to the indicator once the binding exists; init copies the
     * initial values itself, because initializers do not run setters.
     */
    var normalColor: Int = GiftIndicator.NORMAL_COLOR
        set(value) {
            binding?.indicator?.normalColor = value
            field = value
        }
    var selectedColor: Int = GiftIndicator.SELECTED_COLOR
        set(value) {
            binding?.indicator?.selectedColor = value
            field = value
        }

    init {
        // Inflating with attachToRoot true makes the layout a child of this RelativeLayout, so
        // binding wraps views it owns.
        binding = ViewRechargeMiniBannerBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.view_recharge_mini_banner, this, true)
        )
        binding?.indicator?.normalColor = normalColor
        binding?.indicator?.selectedColor = selectedColor
        binding?.banner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only page selection moves the indicator; scroll progress is ignored, so the
                // indicator jumps between dots rather than sliding.
                binding?.indicator?.setSelectedIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding?.banner?.setAdapter(rechargeHomeBannerAdapter)
        binding?.banner?.setOnBannerListener(object : OnBannerListener<BannerModel> {
            override fun OnBannerClick(data: BannerModel?, position: Int) {
                data?.let {
                    onBannerItemClick?.invoke(it)
                }
            }
        })
    }

    /**
     * A null list hides the view. For example, three items where one has an empty img_url give an
     * indicator of size 2 and two pages, and the view becomes visible; if every URL is empty it is
     * hidden.
     */
    fun setBannerList(list: List<BannerModel>?) {
        list?.let {
            val tempImages = mutableListOf<BannerModel>()
            for (item in it) {
                LogUtils.i("Banner_Tag", "MiniBanner------->")
                LogUtils.i("Banner_Tag", item.img_url.toString())
                // TextUtils.isEmpty counts both null and "" as empty.
                if (!TextUtils.isEmpty(item.img_url)) tempImages.add(item)
            }
            binding?.indicator?.setPageSize(tempImages.size)
            binding?.indicator?.setSelectedIndex(0)
            binding?.banner?.setDatas(tempImages)
            visibility = if (tempImages.isEmpty()) GONE else VISIBLE
        } ?: run {
            visibility = GONE
        }

    }


    private class GiftDialogBannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var bannerImage: ImageView? = null
        var view_red_dot: View? = null
        var view_red_num: UnreadView? = null

        init {
            bannerImage = itemView.findViewById(R.id.bannerImage)
            view_red_dot = itemView.findViewById(R.id.view_red_dot)
            view_red_num = itemView.findViewById(R.id.view_red_num)
        }

        fun bindData(data: BannerModel?) {
            GlideUtil.loadSmallImage(
                bannerImage?.context,
                data?.img_url,
                null,
                null,
                0,
                bannerImage
            )
            val tip = data?.tip_conf
            // With no tip config both badges are hidden, and the early return skips the type
            // checks.
            if (tip == null) {
                view_red_dot?.visibility = View.GONE
                view_red_num?.visibility = View.GONE
                return
            }

            // REDDOT shows the dot only for value 1, so 0 or 2 hide it, and the number badge is
            // always hidden here.
            if (tip.type == "REDDOT") {
                if (tip.value == 1) {
                    view_red_dot?.visibility = View.VISIBLE
                } else {
                    view_red_dot?.visibility = View.GONE
                }
                view_red_num?.visibility = View.GONE
            } else if (tip.type == "NUMBER") {
                view_red_num?.text = tip.value.toString()
                view_red_num?.visibility = View.VISIBLE
                view_red_dot?.visibility = View.GONE
            }
        }
    }

    private class RechargeHomeBannerAdapter :
        BannerAdapter<BannerModel, GiftDialogBannerViewHolder>(null) {
        override fun onCreateHolder(
            parent: ViewGroup?,
            viewType: Int
        ): GiftDialogBannerViewHolder {
            return LayoutInflater.from(parent?.context)
                .inflate(R.layout.adapter_recharge_mini_banner, parent, false)
                .let {
                    GiftDialogBannerViewHolder(it)
                }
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
}
