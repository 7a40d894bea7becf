/*
 * Draws the slots along the top of the medal-wall editor. A WearModel with pid 0 is an empty slot
 * that shows only the add button, and any other pid shows its thumbnail and a remove button.
 * Removing clears pid in place and tells onRemoveClickListener, while adding hands the slot to
 * onAddClickListener.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.WearModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil

class MedalWallEditHeaderAdapter : BaseQuickAdapter<WearModel, BaseViewHolder>(
    R.layout.adapter_medal_wall_edit
) {

    var onRemoveClickListener: ((model: WearModel) -> Unit)? = null
    var onAddClickListener: ((model: WearModel?) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: WearModel) {
        val icon = holder.getView<ImageView>(R.id.icon)
        val add = holder.getView<View>(R.id.add)
        val remove = holder.getView<View>(R.id.remove)
        holder.itemView.layoutParams?.let {
            // Each slot is square, 69/360 of the window width plus DisplayUtils.dp2px(20f), so a
            // 720-pixel window gives 138 pixels plus that offset.
            it.width =
                (DisplayUtils.getWindowWidth().times(69.0f / 360.0f)).toInt() + DisplayUtils.dp2px(
                    20f
                )
            it.height = it.width
            holder.itemView.layoutParams = it
        }
        remove.visibility = if (item.pid != 0) View.VISIBLE else View.GONE
        icon.visibility = remove.visibility
        add.visibility = if (item.pid == 0) View.VISIBLE else View.GONE

        GlideUtil.loadBigImage(icon.context, item.getThumb(), imageView = icon)
        remove.clickWithTrigger {
            // Taps act only while the button is shown for the current pid.
            if (remove.visibility == View.VISIBLE) {
                item.pid = 0
                onRemoveClickListener?.invoke(item)
                // All rows are refreshed, so the cleared slot redraws as an add slot.
                notifyItemRangeChanged(0, data.size)
            }
        }
        add.clickWithTrigger {
            if (add.visibility == View.VISIBLE) {
                onAddClickListener?.invoke(item)
            }
        }
    }

}
