/*
 * Shows chosen tags with the same text and edge-line layout as the tag picker. A cell whose flag
 * is true is styled bold with the delete icon; a false flag gives plain styling. Taps only hand
 * the tag to onClickListener, and the adapter never changes selection itself, so callers must flip
 * flags and then call setData or notify to redraw.
 */
package com.fenrivel.android.albumlibrary.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.albumlibrary.R
import com.fenrivel.android.albumlibrary.model.AlbumTagModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

class AlbumTagSelectedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mContext: Context
    private val mData: ArrayList<AlbumTagModel> = ArrayList()

    /**
     * Receives the tapped tag; no flag is changed here.
     */
    var onClickListener: ((AlbumTagModel) -> Unit) ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_album_selected_tag, parent, false)
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = mData[position]

        val leftLine: View = holder.itemView.findViewById(R.id.left_line)
        val rightLine: View = holder.itemView.findViewById(R.id.right_line)
        val deleteTag: ImageView = holder.itemView.findViewById(R.id.delete_tag)
        val itemTextView: TextView = holder.itemView.findViewById(R.id.item_tag_text)

        // Empty or null names give empty text rather than the formatted tag string.
        if (!TextUtils.isEmpty(itemData.tag_name)) {
            itemTextView.text = ResourcesUtils.getString(R.string.str_tag_normal, itemData.tag_name)
        } else {
            itemTextView.text = ""
        }

        holder.itemView.setOnClickListener {
            onClickListener?.let { it(itemData) }
        }

        // The first cell shows the left line and the last cell shows the right line; a single tag
        // shows both.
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

        // A null flag keeps the earlier styling of a recycled view. Unlike the picker, the
        // background is never changed here.
        itemData.isSelected.get()?.let {
            if (it) {
                deleteTag.visibility = View.VISIBLE
                itemTextView.typeface = Typeface.DEFAULT_BOLD
                itemTextView.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
            } else {
                deleteTag.visibility = View.GONE
                itemTextView.typeface = Typeface.DEFAULT
                itemTextView.setTextColor(ResourcesUtils.getColor(R.color.color_202530))
            }
        }
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(dataList: List<AlbumTagModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * 獲取選中的item
     */
    fun getSelectedItems(): List<AlbumTagModel>{
        // Builds a new list of the tags whose flag is true, leaving out null and false flags; the
        // list is empty when none are selected.
        return mData.filter {
            it.isSelected.get() == true
        }
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    fun getData(): ArrayList<AlbumTagModel> {
        return mData
    }
}
