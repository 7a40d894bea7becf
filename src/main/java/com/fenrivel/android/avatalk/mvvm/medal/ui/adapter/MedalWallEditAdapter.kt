/*
 * Lets the user choose which medals to wear. Each WearModel row shows a selected or unselected
 * mark from is_wear, and a tap toggles that flag in place, refreshes the row and reports the item
 * to onItemClickListener. getSelectedSize counts the worn items to cap the choice, and
 * updateSelectedStatus rewrites every flag from a list of pids.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.WearModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView

class MedalWallEditAdapter : BaseQuickAdapter<WearModel, BaseViewHolder>(
    R.layout.adapter_medal_wall
) {

    var onItemClickListener: ((model: WearModel) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: WearModel) {
        val iconSelected = holder.getView<IconfontTextView>(R.id.iconf_selected)
        val icon = holder.getView<ImageView>(R.id.icon)
        val iconSelectedBg = holder.getView<View>(R.id.iconf_selected_bg)
        iconSelected.visibility = View.VISIBLE
        iconSelected.setText(if (item.is_wear == 1) R.string.iconf_selected else R.string.iconf_select)
        iconSelected.setTextColor(ResourcesUtils.getColor(if (item.is_wear == 1) R.color.orange_f4 else R.color.color_text_gray))
        GlideUtil.loadMiddleImage(icon.context, item.getImage(), imageView = icon)
        val title = holder.getView<TextView>(R.id.title)
        val width = DisplayUtils.getWindowWidth().times(270.0f / 720.0f)
        val layoutParams = title.layoutParams
        layoutParams?.let {
            it.width = width.toInt()
            title.layoutParams = it
        }
        title?.text = item.act?.name

        holder.itemView?.clickWithTrigger {
            // At most three medals can be worn. With three already selected, a tap on an unworn
            // item is ignored, while a tap on a worn one still removes it.
            if (getSelectedSize() >= 3 && (item.is_wear == 0)) {
                return@clickWithTrigger
            }
            // The flag changes before the listener runs, so the callback sees the new state.
            item.is_wear = (if (item.is_wear == 1) 0 else 1)
            notifyItemChanged(holder.layoutPosition)
            onItemClickListener?.invoke(item)
        }
        // Mirrors the mark, which is always visible here.
        iconSelectedBg.visibility = iconSelected.visibility
    }


    fun getSelectedSize(): Int {
        return data.filter {
            it.is_wear == 1
        }.size
    }


    /**
     * For remainList [5, 9], items with pid 5 or 9 become worn and all others unworn; an empty
     * list clears every flag.
     */
    fun updateSelectedStatus(remainList: List<Int>) {
        data.forEach {
            it.is_wear = if (remainList.any { id ->
                    id == it.pid
                }) 1 else 0
        }
        notifyItemRangeChanged(0, data.size)
    }
}
