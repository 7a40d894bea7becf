/*
 * Binds regular gift entries to party gift cells: name, price and icon, then one corner badge, a
 * level mark and a week-star icon. Text and images are set only when the model value is non-empty.
 * The badge logic runs in a fixed order that sets priority: event text beats the event icon, and a
 * week-star icon later hides the event text again. Selection background and sizing come from the
 * base adapter.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.viewmark.ActivationViewMark
import com.fenrivel.android.avatalk.base.widget.viewmark.CharmViewMark
import com.fenrivel.android.avatalk.base.widget.viewmark.WealthViewMark
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftModel
import com.fenrivel.android.avatalk.utils.Constants

class GiftCommonAdapter : GiftBaseAdapter<GiftModel, BaseViewHolder>(R.layout.dialog_party_gifts_item) {
    override fun convert(holder: BaseViewHolder, giftModel: GiftModel) {
        super.convert(holder, giftModel)
        // Empty values leave whatever text or image the recycled view already shows.
        if (!giftModel.getName().isNullOrEmpty()) {
            holder.setText(R.id.item_gift_name, giftModel.getName())
        }
        if (!giftModel.price.isNullOrEmpty()) {
            holder.setText(R.id.item_gift_price, giftModel.price)
        }
        if (!giftModel.icon.isNullOrEmpty()) {
            val imageView = holder.getView<ImageView>(R.id.item_gift_view)
            GlideUtil.loadSmallImage(
                context,
                giftModel.icon,
                imageView = imageView
            )
        }
        // Event text wins over event_icon; when both are set, only the text badge is shown and the
        // boss icon is hidden.
        if (giftModel.event.isNullOrEmpty().not()) {
            holder.setVisible(R.id.tv_event, true)
            holder.setGone(R.id.ivBoss, true)
            holder.setText(R.id.tv_event, giftModel.event)
        } else if (TextUtils.isEmpty(giftModel.event_icon).not()) {
            holder.setVisible(R.id.ivBoss, true)
            holder.setGone(R.id.tv_event, true)
            GlideUtil.loadSmallImage(
                context,
                giftModel.event_icon,
                imageView = holder.getView(R.id.ivBoss)
            )
        } else {
            holder.setGone(R.id.tv_event, true)
            holder.setGone(R.id.ivBoss, true)
        }

        // All three level marks are hidden first, so at most the one matching grow_up_type is
        // given a value below.
        holder.setGone(R.id.wealth_level, true)
        holder.setGone(R.id.active_level, true)
        holder.setGone(R.id.charm_level, true)
        // An unrecognised grow_up_type leaves every mark hidden.
        when (giftModel.grow_up_type) {
            // The second argument false is passed identically to all three mark types.
            Constants.LevelUpgrade.TYPE_ACTIVE -> {
                holder.getView<ActivationViewMark>(R.id.active_level).setValue(giftModel.grow_up_level, false)
            }
            Constants.LevelUpgrade.TYPE_WEALTH -> {
                holder.getView<WealthViewMark>(R.id.wealth_level).setValue(giftModel.grow_up_level, false)
            }
            Constants.LevelUpgrade.TYPE_CHARM -> {
                holder.getView<CharmViewMark>(R.id.charm_level).setValue(giftModel.grow_up_level, false)
            }
        }
        // A week-star icon suppresses the event text set earlier, but not ivBoss. For example,
        // with event set and week_star_icon set, tv_event ends up gone and the star shows.
        if (giftModel.week_star_icon.isNullOrEmpty().not()) {
            val imageView = holder.getView<ImageView>(R.id.item_week_star)
            holder.setGone(R.id.tv_event, true)
            holder.setVisible(R.id.item_week_star, true)
            GlideUtil.loadSmallImage(
                context,
                giftModel.week_star_icon,
                imageView = imageView
            )
        } else {
            holder.setGone(R.id.item_week_star, true)
        }
    }

    /**
     * Returning false lets the base class apply the shared cell size.
     */
    override fun userCustomerWH(): Boolean {
        return false
    }
}
