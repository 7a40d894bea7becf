package com.fenrivel.android.avatalk.mvvm.home.ui

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeBannerViewHolder
import com.fenrivel.android.avatalk.ui.home.vlayout.HomeCommonAdapter

/**
 * The home list's banner row: one carousel of the banners of the last page-1 response
 * (NewVHomeFragment.mHomeBannerNoticeModel), shown only when there is at least one. A tap goes
 * through BannerClickHandler; the fragment's pause and resume reach the bound rows, so banner
 * show events are only sent while the home screen is in front.
 */
class BannerAdapter(private val fragment: NewVHomeFragment) : HomeCommonAdapter<HomeBannerViewHolder>() {

    private val boundHolders = mutableSetOf<HomeBannerViewHolder>()

    override fun resourceId(): Int = R.layout.adapter_home_new_banner_item

    override fun viewHolderClass(): Class<HomeBannerViewHolder> = HomeBannerViewHolder::class.java

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = SingleLayoutHelper()
        layoutHelper.setMarginLeft(DisplayUtils.dp2px(15F))
        layoutHelper.setMarginRight(DisplayUtils.dp2px(15F))
        return layoutHelper
    }

    override fun onBindViewHolder(holder: HomeBannerViewHolder, position: Int) {
        if (boundHolders.add(holder)) {
            holder.onBannerClickListener = BannerClickHandler(fragment)
            holder.onLifecycleOwner = BannerFragmentProvider(fragment)
        }
        holder.bindData(fragment.mHomeBannerNoticeModel?.banners?.toMutableList())
    }

    override fun getItemCount(): Int =
        if (fragment.mHomeBannerNoticeModel?.banners.isNullOrEmpty()) 0 else 1

    override fun onViewAttachedToWindow(holder: HomeBannerViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.attachWindow = true
    }

    override fun onViewDetachedFromWindow(holder: HomeBannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.attachWindow = false
    }

    fun notifyOnPause() = boundHolders.forEach { it.onHomePause() }

    fun notifyOnResume() = boundHolders.forEach { it.onHomeResume() }
}
