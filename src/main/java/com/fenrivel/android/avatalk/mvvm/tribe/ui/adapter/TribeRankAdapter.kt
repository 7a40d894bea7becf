/*
 * Extends BaseQuickAdapter rather than AvatalkBaseAdapter. The layout id goes straight to the
 * superclass constructor, and convert fills each holder with rank, name and received diamonds as
 * text, then loads the cover image.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeRankItemModel

class TribeRankAdapter : BaseQuickAdapter<TribeRankItemModel, BaseViewHolder>(
    R.layout.item_tribe_rank_layout
) {


    override fun convert(holder: BaseViewHolder, item: TribeRankItemModel) {
        holder.setText(R.id.rankNum, item.ranking)
        holder.setText(R.id.tribeName, item.name)
        holder.setText(R.id.tribeDiamond, item.received_diamond)
        val ivHead: ShapeableImageView = holder.getView(R.id.tribeIcon)
        // Loads the cover using the adapter's context into the ShapeableImageView looked up by id.
        GlideUtil.loadSmallImage(context, item.cover, imageView = ivHead)
    }
}
