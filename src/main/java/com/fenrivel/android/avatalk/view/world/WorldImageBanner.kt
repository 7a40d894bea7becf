/*
 * Wraps a third-party Banner pager that shows a feed item's image URLs as pages, with a dot
 * indicator and a page counter kept in step through a page-change listener. bindData pushes the
 * image list into the banner and sizes both position widgets. The nested adapter builds view
 * holders that load each URL through GlideUtil and clear it on recycle. Click callbacks set on the
 * outer view are forwarded to the banner and to the adapter, and a lifecycle owner supplier can be
 * attached so the banner observes that lifecycle.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.db.data.FeedData
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class WorldImageBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var bannerPageTips: WorldBannerPageTips? = null

    private var bannerIndicator: WorldBannerIndicator? = null
    private var bannerImage: Banner<String, WorldImageBannerAdapter>? = null

    /**
     * Invoked through the banner's own listener on each page click; the clicked data and position
     * are discarded.
     */
    var onBannerListener: (() -> Unit)? = null

    /**
     * Forwarded to the adapter, which attaches it to each item view when that view is bound.
     */
    var onBannerClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            mAdapter.onBannerClickListener = value
        }

    /**
     * The supplier is called once on assignment, and the owner it returns is registered with the
     * banner as a lifecycle observer target.
     */
    var onLifecycleOwner:(() -> LifecycleOwner)? = null
    set(value) {
        field = value
        if (value != null) {
            bannerImage?.addBannerLifecycleObserver(value())
        }
    }

    // Declared before init so initView can attach the adapter
    private val mAdapter by lazy { WorldImageBannerAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_world_image_banner, this, true)
        initView()
    }

    private fun initView() {
        bannerPageTips = findViewById(R.id.bannerPageTips)
        bannerIndicator = findViewById(R.id.bannerIndicator)
        bannerImage = findViewById(R.id.bannerImage)
        // Auto-looping is disabled, so the banner does not advance pages on its own.
        bannerImage?.isAutoLoop(false)

        onLifecycleOwner?.let { bannerImage?.addBannerLifecycleObserver(it()) } ;
        bannerImage?.let {
            it.setAdapter(mAdapter)
            it.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps the indicator and the page counter on the same index as the banner's
                // selected page.
                override fun onPageSelected(position: Int) {
                    bannerIndicator?.setSelectedIndex(position)
                    bannerPageTips?.currentIndex = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    fun bindData(item:FeedData?) {
        if (item == null) {
            return
        }
        val values: List<String>? = item.images
        // A null image list does not return here; it passes through to setDatas and gives both
        // position widgets a size of 0.
        if (values?.isEmpty() == true) {
            return
        }
        bannerImage?.setOnBannerListener { data, pos ->
            onBannerListener?.let { it.invoke() };
        }
        bannerImage?.setDatas(values)

        bannerIndicator?.let {
            it.setPageSize(values?.size?:0)
            it.setSelectedIndex(0)
            // Hidden for zero or one image: with 3 images the indicator gets page size 3 and index
            // 0 and stays visible, while with 1 image it is gone.
            it.visibility = if(values?.isEmpty() == true || values?.size == 1) GONE else VISIBLE
        }

        bannerPageTips?.let {
            it.pageSize = values?.size?:0
            it.currentIndex = 0
            it.visibility = if(values?.isEmpty() == true || values?.size == 1) GONE else VISIBLE
        }
    }

    fun onViewRecycled() {

    }


    class WorldImageBannerAdapter : BannerAdapter<String, WorldBannerViewHolder>(null) {
        var onBannerClickListener: (() -> Unit)? = null
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): WorldBannerViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.widget_world_image_banner_item, parent, false)
            return WorldBannerViewHolder(view)
        }

        override fun onBindView(
            holder: WorldBannerViewHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            holder?.bindData(data)
            holder?.itemView?.apply {
                clickWithTrigger {
                    onBannerClickListener?.invoke()
                }
            }
        }
        /**
         * Lets the holder clear its Glide request so a recycled view does not keep showing or
         * loading the previous URL.
         */
        override fun onViewRecycled(holder: WorldBannerViewHolder) {
            super.onViewRecycled(holder)
            holder.onViewRecycled()
        }
    }

    class WorldBannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var ivBannerImage: ImageView? = itemView.findViewById(R.id.ivBannerImage)

        fun bindData(data: String?) {
            val params = ivBannerImage?.layoutParams
            params?.let {
                // Height is set to the window width, so on a 1080 px wide window each page image
                // is 1080 px tall.
                it.height = DisplayUtils.getWindowWidth()
                ivBannerImage?.layoutParams = it
            }
            GlideUtil.loadBigImage( ivBannerImage?.context,
            data,
            null,
            null,
            null,
            R.drawable.world_banner_placeholder_default,
            ivBannerImage,
            null);
        }

        fun onViewRecycled() {
            ivBannerImage?.let {
                GlideUtil.clear(it)
            }
        }
    }
}
