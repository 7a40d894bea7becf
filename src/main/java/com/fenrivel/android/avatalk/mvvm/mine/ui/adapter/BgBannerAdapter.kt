/*
 * Feeds background image models to a banner carousel. Each page inflates item_bg_banner and loads
 * the model's image_url into the bannerBg view through GlideUtil.loadBigImage.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.login.model.BgBannerModel
import com.youth.banner.adapter.BannerAdapter

class BgBannerAdapter(
    data: ObservableArrayList<BgBannerModel>
) : BannerAdapter<BgBannerModel, BgBannerAdapter.BgBannerHolder>(data) {
    class BgBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created, then reused on every bind.
         */
        var bgImg = itemView.findViewById<AppCompatImageView>(R.id.bannerBg)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BgBannerHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_bg_banner, parent, false)
        return BgBannerHolder(view)
    }

    override fun onBindView(holder: BgBannerHolder?, data: BgBannerModel?, position: Int, size: Int) {
        // A null holder skips loading. A null model still calls the loader, with a null url.
        holder?.let {
            GlideUtil.loadBigImage(
                context = it.bgImg?.context,
                url = data?.image_url,
                imageView = it.bgImg
            )
        }
    }
}
