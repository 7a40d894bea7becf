/*
 * Displays a list of image URLs as medal icons: each row inflates adapter_medal_wall_entry,
 * GlideUtil loads the URL into its icon, and a caller-set size, when present, overrides the icon's
 * width and height.
 */
package com.fenrivel.android.avatalk.base.widget.medal.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.widget.R

class MedalWallEntryAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.adapter_medal_wall_entry
) {

    /**
     * Icon side length in pixels applied in convert; the default -1 keeps the layout's own
     * dimensions, so set it before rows bind.
     */
    var size = -1

    override fun convert(holder: BaseViewHolder, item: String) {
        item?.let {
            val icon = holder.getView<ImageView>(R.id.icon_wall_entry)
            GlideUtil.loadSmallImage(
                context = icon.context,
                url = it,
                imageView = icon,
            )
            if (size != -1) {
                val layoutParams = icon.layoutParams
                layoutParams.width = size
                layoutParams.height = size
                icon.layoutParams = layoutParams
            }
        }
    }

}
