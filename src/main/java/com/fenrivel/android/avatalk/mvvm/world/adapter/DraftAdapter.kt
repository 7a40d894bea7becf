/*
 * Adapter listing locally stored draft feeds, with an edit mode for selecting several at once.
 * Each row's selected state lives on FeedData.isChecked. A row tap toggles that flag in edit mode
 * and otherwise forwards the item to onItemClickListener. selectedItems, deleteSelected and
 * selectAll all work from that flag.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.db.data.FeedData

class DraftAdapter : BaseQuickAdapter<FeedData, BaseViewHolder>(R.layout.adapter_draft_item) {

    /**
     * The setter rebinds every row so that the select icons appear or disappear together.
     */
    var editMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener: ((FeedData) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FeedData) {
        val iconfSelect = holder.getView<IconfontTextView>(R.id.iconf_select)
        val image = holder.getView<ImageView>(R.id.image)
        val title = holder.getView<TextView>(R.id.title)
        val tvCoverNotSet = holder.getView<TextView>(R.id.tv_cover_not_set)
        iconfSelect.isVisible = editMode
        iconfSelect.setText(
            if (item.isChecked) {
                R.string.iconf_selected
            } else {
                R.string.iconf_select
            }
        )

        // Blank or null content shows the bracketed placeholder title in the normal text colour.
        if (item.content.isNullOrBlank()) {
            title.text = "[${ResourcesUtils.getString(R.string.world_no_added_title)}]"
            title.setTextColor(ResourcesUtils.getColor(R.color.color_normal_text))
        } else {
            title.text = item.content
            title.setTextColor(ResourcesUtils.getColor(R.color.color_message_text))
        }

        when {
            // Null and empty image lists are handled the same way: the image is cleared and the
            // "cover not set" label is shown. Otherwise only the first image is loaded as the
            // cover.
            item.images == null -> {
                image.setImageDrawable(null)
                tvCoverNotSet.isVisible = true
            }

            item.images!!.isNotEmpty() -> {
                tvCoverNotSet.isVisible = false
                val images = item.images!!
                val media = images[0]
                GlideUtil.loadMiddleImage(image.context, media, imageView = image)
            }

            else -> {
                image.setImageDrawable(null)
                tvCoverNotSet.isVisible = true
            }
        }
        // The click handler is reattached on each bind, so it always refers to the item currently
        // bound to this row.
        holder.itemView.clickWithTrigger {
            if (editMode) {
                item.isChecked = !item.isChecked
            } else {
                onItemClickListener?.invoke(item)
            }
            // The whole list is refreshed after any tap, so the select icon shows the toggled
            // state.
            notifyDataSetChanged()
        }
    }

    fun selectedItems(): List<FeedData> {
        return data.filter { it.isChecked }

    }

    /**
     * filter builds a new list, so removing items from data during this loop does not disturb the
     * iteration; each remove call updates the adapter separately.
     */
    fun deleteSelected() {
        selectedItems().forEach {
            remove(it)
        }
    }

    /**
     * Sets the flag on every item, then passes the same data list to setList to rebind all rows.
     */
    fun selectAll(select: Boolean) {
        data.forEach {
            it.isChecked = select
        }
        setList(data)
    }
}
