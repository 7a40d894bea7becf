/*
 * Shows each ActModel as a medal tile with its image and name. A tap passes the model to
 * onItemClickListener when that is set.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.ActModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil

class MedalWallAdapter : BaseQuickAdapter<ActModel, BaseViewHolder>(R.layout.adapter_medal_wall) {

    var onItemClickListener: ((model: ActModel) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ActModel) {
        val icon = holder.getView<ImageView>(R.id.icon)
        GlideUtil.loadMiddleImage(icon.context, item.getImage(), imageView = icon)

        val title = holder.getView<TextView>(R.id.title)
        // The title width scales with the window at 270/720 of its width, so a 1080-pixel window
        // gives 405 pixels.
        val width = DisplayUtils.getWindowWidth().times(270.0f / 720.0f)
        val layoutParams = title.layoutParams
        // Layout params can be null on a view that has not been laid out, and then the title keeps
        // its layout width.
        layoutParams?.let {
            it.width = width.toInt()
            title.layoutParams = it
        }
        title?.text = item.name

        holder.itemView?.clickWithTrigger {
            onItemClickListener?.invoke(item)
        }
    }
}
