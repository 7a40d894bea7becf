/*
 * Shows a looping image carousel of BannerModel items inside a RecyclerView row, with a separate
 * BannerIndicator that follows the selected page. The init block wires the adapter, click
 * forwarding and page listener once, and bindData later supplies the list that both the carousel
 * and the indicator use. Page selections log a statistics event only while attachWindow and
 * isResume are both true; the lifecycle callbacks below toggle isResume, and attachWindow is set
 * from outside.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.view.home.BannerIndicator
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

class HomeBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    LifecycleObserver {
    private var homeBanner: Banner<BannerModel, MyBannerAdapter?>? = null
    private var bannerIndicator: BannerIndicator? = null


    /**
     * Read at click time, so it can be assigned after construction and takes effect on the next
     * tap.
     */
    var onBannerClickListener: ((BannerModel) -> Unit)? = null

    /**
     * Assigning a non-null provider calls it at once and registers the carousel with the returned
     * owner; assigning null registers nothing.
     */
    var onLifecycleOwner: (() -> LifecycleOwner)? = null
        set(value) {
            field = value;
            value?.run {
                homeBanner?.addBannerLifecycleObserver(value())
            }
        }

    private val mAdapter by lazy { MyBannerAdapter() }
    /**
     * Kept so onPageSelected can map a page position back to its model; it stays null until
     * bindData receives a non-empty list.
     */
    private var mBanners: MutableList<BannerModel>? = null

    init {
        homeBanner = itemView.findViewById(R.id.homeBanner)
        bannerIndicator = itemView.findViewById(R.id.bannerIndicator)
        // Pages auto-advance every 2000 ms.
        homeBanner?.setLoopTime(2000L)
        homeBanner?.setAdapter(mAdapter)
        homeBanner?.setOnBannerListener(object : OnBannerListener<BannerModel> {
            override fun OnBannerClick(data: BannerModel, position: Int) {
                onBannerClickListener?.invoke(data)
            }
        })
        homeBanner?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Both flags must be true to log, so nothing is sent while attachWindow keeps its
                // default of false or after a pause or destroy.
                if (attachWindow && isResume) {
                    val burying_key = mBanners?.get(position)?.burying_key;
                    // For example, a burying_key of "home" gives the event name
                    // "banner_home_activity_show_event"; a null key is formatted as the text
                    // "null".
                    val format = String.format("banner_%1\$s_activity_show_event", burying_key)
                    StatisticsUtil.onEvent(format);
                }
                bannerIndicator?.setSelectedIndex(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        onLifecycleOwner?.run {
            homeBanner?.addBannerLifecycleObserver(this())
        }
    }


    /**
     * Defaults to false, which blocks impression events until the owner sets it to true.
     */
    var attachWindow = false

    fun bindData(banners: MutableList<BannerModel>?) {
        // A null or empty list returns early, so the carousel and indicator keep whatever they
        // showed before.
        if (banners == null || banners.isEmpty()) return
        mBanners = banners

        bannerIndicator?.setPageSize(banners.size)
        bannerIndicator?.setSelectedIndex(0)
        // With only one banner there is nothing to page through, so the indicator is hidden; two
        // or more show it.
        if (banners.size <= 1) {
            bannerIndicator?.visibility = View.GONE
        } else {
            bannerIndicator?.visibility = View.VISIBLE
        }
        // Sets the page-turn animation to 200 ms, separate from the 2000 ms loop interval.
        homeBanner?.setScrollTime(200)
        homeBanner?.setDatas(banners)
    }

    var isResume = true

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHomePause() {
        LogUtils.d("HomeBannerViewHolder --> onHomePause")
        isResume = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onHomeResume() {
        LogUtils.d("HomeBannerViewHolder --> onHomeResume")
        isResume = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onHomeDestroy() {
        LogUtils.d("HomeBannerViewHolder --> onHomeDestroy")
        isResume = false
    }

    /**
     * 轮播图适配器
     */
    class MyBannerAdapter : BannerAdapter<BannerModel, MyBannerAdapterViewHolder>(null) {
        /**
         * Inflates one carousel page without attaching it to the parent, leaving layout to the
         * carousel.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MyBannerAdapterViewHolder {
            val itemView = LayoutInflater.from(parent?.context)
                .inflate(R.layout.adapter_home_banner_subitem, parent, false)
            return MyBannerAdapterViewHolder(itemView)
        }

        override fun onBindView(
            holder: MyBannerAdapterViewHolder?,
            data: BannerModel?,
            position: Int,
            size: Int
        ) {
            // A missing holder or model skips the bind, so that page keeps its previous image.
            if (data == null || holder == null) return
            holder.bindData(data)
        }
    }

    class MyBannerAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bannerImage: ImageView? = itemView.findViewById(R.id.bannerImage)
        fun bindData(data: BannerModel?) {
            // Loads the image through GlideUtil.loadBigImage with the view's own context and the
            // model's img_url.
            GlideUtil.loadBigImage(bannerImage?.context, data?.img_url, imageView = bannerImage)
        }
    }
}
