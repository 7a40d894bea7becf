/*
 * Cycles short text notices through a banner, each showing a name, a template text and a formatted
 * time. Swiping is turned off and there is no indicator. setBannerList keeps only items that have
 * both a notify_template and a notify_name, gives them to the banner and hides the view when none
 * remain. A tap hands the item to the caller-supplied callback.
 */
package com.fenrivel.android.avatalk.view.recharge

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ViewWorldLuckyBannerBinding
import com.fenrivel.android.avatalk.mvvm.topic.model.LuckyModel
import com.fenrivel.android.avatalk.utils.DisplayTimeUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

class WorldLuckyBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Called only for a non-null clicked item; while this is null, taps are ignored.
     */
    var onBannerItemClick: ((LuckyModel) -> Unit)? = null

    private var binding: ViewWorldLuckyBannerBinding? = null
    private val mLuckyBannerAdapter by lazy {
        TopicLuckyBannerAdapter()
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_world_lucky_banner, this, true)
        binding = ViewWorldLuckyBannerBinding.bind(view)

        binding?.banner?.setScrollTime(BANNER_SCROLL_TIME)
        // Turns off swipe gestures on the banner.
        binding?.banner?.setUserInputEnabled(false)
        binding?.banner?.setAdapter(mLuckyBannerAdapter)
        binding?.banner?.setOnBannerListener(object: OnBannerListener<LuckyModel> {
            override fun OnBannerClick(data: LuckyModel?, position: Int) {
                data?.let { onBannerItemClick?.invoke(it) }
            }
        })
    }

    companion object {
        const val BANNER_SCROLL_TIME = 200
    }

    /**
     * Example: of the items [name+template, name only, template only], only the first is kept and
     * the view is visible. An empty or fully filtered list gives GONE. For null, the view is
     * hidden and the banner's previous data is left as it was.
     */
    fun setBannerList(bannerList: List<LuckyModel>?) {
        if (bannerList != null) {
            val tempBannerList = ArrayList<LuckyModel>()
            for (item in bannerList) {
                if (TextUtils.isEmpty(item.notify_template) || TextUtils.isEmpty(item.notify_name)) {
                    continue
                }
                tempBannerList.add(item)
            }

            binding?.banner?.setDatas(tempBannerList)
            visibility = if (tempBannerList.isEmpty()) View.GONE else View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Each field is nullable, so a view id missing from the item layout is skipped during binding.
     */
    private class TopicBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bannerName: TextView? = itemView.findViewById(R.id.banner_name)
        var bannerContent: TextView? = itemView.findViewById(R.id.banner_desc)
        var bannerTime: TextView? = itemView.findViewById(R.id.banner_time)

        fun bindData(bannerModel: LuckyModel?) {
            // For a null model, the holder keeps whatever text it showed before.
            if (null != bannerModel) {
                bannerName?.text = bannerModel.notify_name
                bannerContent?.text = bannerModel.notify_template

                val timesString = bannerModel.times
                // The raw times value goes to formatTime2, and the result is shown as is.
                bannerTime?.text = DisplayTimeUtils.formatTime2(timesString)
            }
        }
    }

    /**
     * Starts with null data; items are supplied later through setDatas.
     */
    private class TopicLuckyBannerAdapter : BannerAdapter<LuckyModel, TopicBannerViewHolder>(
        null
    ) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): TopicBannerViewHolder {
            val context = parent?.context
            // attachToRoot is false because the banner's list adds the item view itself.
            val view = LayoutInflater.from(context).inflate(
                R.layout.adapter_world_lucky_banner,
                parent, false)
            return TopicBannerViewHolder(view)
        }

        override fun onBindView(
            holder: TopicBannerViewHolder?,
            data: LuckyModel?,
            position: Int,
            size: Int
        ) {
            holder?.bindData(data)
        }
    }
}
