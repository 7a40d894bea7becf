/*
 * Binds NFTItem rows into item_nft_profile. Each row loads its image through GlideUtil, or clears
 * the image when the item has none, and shows the risk mask for every risk code except the Pass
 * value.
 */
package com.fenrivel.android.avatalk.ui.mine.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.componentbase.widget.shadow.ShadowLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.NFTItem
import com.fenrivel.android.avatalk.base.model.RiskCodeEnum
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil

class NftLookListAdapter : BaseQuickAdapter<NFTItem, BaseViewHolder>(R.layout.item_nft_profile) {

    override fun convert(holder: BaseViewHolder, item: NFTItem) {
        val image = holder.getView<ImageView>(R.id.item_nft_view)
        if (!TextUtils.isEmpty(item.image)) {
            GlideUtil.loadBigImage(context, item.image, imageView = image)
        } else {
            // A recycled holder still shows the image of its previous item, so an empty image
            // field must clear the view.
            image.setImageDrawable(null)
        }
        val riskMask = holder.getView<ShadowLayout>(R.id.riskMask)
        // Any code other than Pass, including an unknown one, shows the mask. Setting GONE in the
        // other branch keeps a recycled row from holding on to an earlier mask.
        if (item.risk_code != RiskCodeEnum.Pass.value) {
            riskMask.visibility = View.VISIBLE
        } else {
            riskMask.visibility = View.GONE
        }
    }
}
