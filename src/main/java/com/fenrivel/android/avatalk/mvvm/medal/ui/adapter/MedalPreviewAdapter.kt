/*
 * Feeds medal images into a carousel from the banner library. onCreateHolder inflates one
 * adapter_medal_preview row per page, and onBindView hands each ConfModel to MyViewHolder, which
 * loads the model's image into the row's icon through GlideUtil.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.ConfModel
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.youth.banner.adapter.BannerAdapter

class MedalPreviewAdapter() : BannerAdapter<ConfModel, RecyclerView.ViewHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.adapter_medal_preview, parent, false
            )
        )
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: ConfModel?, position: Int, size: Int
    ) {
        // Holders come only from onCreateHolder, so this check guards the nullable parameter
        // rather than choosing between row types.
        if (holder is MyViewHolder) {
            holder.setData(data)
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var icon: ImageView? = itemView.findViewById(R.id.icon)
        fun setData(data: ConfModel?) {
            // A null model is skipped without touching the icon.
            if (data == null) {
                return
            }

            GlideUtil.loadMiddleImage(icon?.context, data.image, imageView = icon)
        }

    }
}
