/*
 * Shows a list of tags the user can pick, at most three at a time. Each tap reads how many tags
 * are already selected, then either reports the refusal through onNoChooseListener or passes the
 * tag to onClickListener and flips its selected flag. Selection lives in each model's isSelected
 * holder, so setSelectedState, removeSelectedItem, getData and the caller all share the same
 * state, and each bind restyles its cell from that state.
 */
package com.fenrivel.android.albumlibrary.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.albumlibrary.R
import com.fenrivel.android.albumlibrary.model.AlbumTagModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

class AlbumTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mContext: Context
    private val mData: ArrayList<AlbumTagModel> = ArrayList()

    /**
     * Called with the tapped tag before its flag flips, so the listener sees the state from before
     * the tap.
     */
    var onClickListener: ((AlbumTagModel) -> Unit) ?= null
    /**
     * Fires instead of a toggle when a fourth tag would become selected.
     */
    var onNoChooseListener: (() -> Unit) ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_album_tag, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = mData[position]

        val leftLine: View = holder.itemView.findViewById(R.id.left_line)
        val rightLine: View = holder.itemView.findViewById(R.id.right_line)
        val deleteTag: ImageView = holder.itemView.findViewById(R.id.delete_tag)
        val itemTextView: TextView = holder.itemView.findViewById(R.id.item_tag_text)
        val layout: LinearLayout = holder.itemView.findViewById(R.id.tag_layout)

        if (!TextUtils.isEmpty(itemData.tag_name)) {
            // Empty or null names give empty text rather than the formatted tag string.
            itemTextView.text = ResourcesUtils.getString(R.string.str_tag_normal, itemData.tag_name)
        } else {
            itemTextView.text = ""
        }

        // Example: with three tags selected, tapping an unselected one gives count 3 and isChoose
        // false, so only onNoChooseListener runs. Tapping a selected one calls onClickListener and
        // deselects it, leaving 2 selected.
        layout.setOnClickListener {
            val count = getSelectedCount()
            // A tag whose flag holds null ignores taps entirely.
            if (itemData.isSelected.get() == null) return@setOnClickListener
            val isChoose = itemData.isSelected.get()!!
            if (count >= 3 && !isChoose) {
                onNoChooseListener?.let { it() }
            } else {
                onClickListener?.let { it(itemData) }
                updateItemSelectedState(position)
            }
        }

        // The first cell shows the left line and the last cell shows the right line; a one-item
        // list shows both.
        if (position == 0) {
            leftLine.visibility = View.VISIBLE
        } else {
            leftLine.visibility = View.GONE
        }

        if (position == mData.size - 1) {
            rightLine.visibility = View.VISIBLE
        } else {
            rightLine.visibility = View.GONE
        }

        // With a null flag nothing here runs, so a recycled view keeps the styling from its
        // earlier binding.
        itemData.isSelected.get()?.let {
            if (it) {
                deleteTag.visibility = View.VISIBLE
                itemTextView.typeface = Typeface.DEFAULT_BOLD
                itemTextView.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
                layout.setBackgroundResource(R.drawable.shape_tag_item_sel_bg)
            } else {
                deleteTag.visibility = View.GONE
                itemTextView.typeface = Typeface.DEFAULT
                itemTextView.setTextColor(ResourcesUtils.getColor(R.color.color_202530))
                layout.setBackgroundResource(R.drawable.shape_tag_item_normal_bg)
            }
        }
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Deselects only the first tag whose id matches, then redraws; with no match nothing changes.
     */
    fun removeSelectedItem(tagModel: AlbumTagModel) {
        for ((index, model) in mData.withIndex()) {
            if (model != null && model.tag_id == tagModel.tag_id) {
                mData[index].isSelected.set(false)
                notifyDataSetChanged()
                break
            }
        }

    }

    /**
     * Selects every tag with a matching id but does not notify, so the cells refresh only on a
     * later notify or rebind.
     */
    fun setSelectedState(selectedModel: AlbumTagModel) {
        for (model in mData) {
            if (model.tag_id == selectedModel.tag_id) {
                model.isSelected.set(true)
            }
        }
    }

    /**
     * Flips the flag and redraws the whole list; a null flag leaves the tag untouched.
     */
    fun updateItemSelectedState(position: Int) {
        if (mData[position].isSelected.get() == null) return
        val isSelected = mData[position].isSelected.get()!!
        mData[position].isSelected.set(!isSelected)
        notifyDataSetChanged()
    }

    fun setData(dataList: List<AlbumTagModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Counts only flags that are true; false and null both count as not selected.
     */
    fun getSelectedCount(): Int {
        var mount = 0
        if (mData != null && mData.size > 0) {
            for (model in mData) {
                if (model.isSelected.get() == true) mount += 1
            }
        }

        return mount
    }

    /**
     * Returns the backing list itself, so changes to it alter what the adapter shows after the
     * next notify.
     */
    fun getData(): ArrayList<AlbumTagModel> {
        return mData
    }
}
