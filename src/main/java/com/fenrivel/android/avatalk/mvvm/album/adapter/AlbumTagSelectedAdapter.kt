/*
 * Shows album tags as RecyclerView rows. Each label is formatted through the str_tag_normal
 * string, and edge lines mark the first and last row. A selected tag gets bold primary-coloured
 * text and a delete icon. Callers fill the list with setData, read the selection back with
 * getSelectedItems, and receive row taps through onClickListener; mData is the one list that both
 * the views and these methods read.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.album.AlbumTagModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class AlbumTagSelectedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list. getData returns this same instance, so anything changed through it appears on
     * screen only after a notify call such as the one in setData.
     */
    private val mData = ArrayList<AlbumTagModel>()
    private lateinit var mContext: Context

    var onClickListener: ((AlbumTagModel) -> Unit)? = null

    fun getData(): ArrayList<AlbumTagModel> = mData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(mContext)
                .inflate(
                    R.layout.item_album_selected_tag,
                    parent,
                    false
                )
        ) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = mData[position]
        val left = holder.itemView.findViewById<View>(R.id.left_line)
        val right = holder.itemView.findViewById<View>(R.id.right_line)
        val deleteBtnView = holder.itemView.findViewById<ImageView>(R.id.delete_tag)
        val tagView = holder.itemView.findViewById<TextView>(R.id.item_tag_text)
        // A null or empty tag_name gives a blank label instead of the formatted string.
        if (!TextUtils.isEmpty(model.tag_name)) {
            tagView.text = ResourcesUtils.getString(R.string.str_tag_normal, model.tag_name)
        } else {
            tagView.text = ""
        }
        holder.itemView.setOnClickListener {
            // Passes the model that sat at this position when the row was last bound.
            onClickListener?.invoke(model)
        }
        // Edge lines: with three tags, position 0 shows only the left line, position 2 only the
        // right line and position 1 neither; a single tag shows both.
        if (position == 0) {
            left.visibility = View.VISIBLE
        } else {
            left.visibility = View.GONE
        }
        if (position == mData.size - 1) {
            right.visibility = View.VISIBLE
        } else {
            right.visibility = View.GONE
        }
        // Selection drives three things together: delete icon visibility, typeface and text
        // colour.
        when (model.isSelected.get()) {
            true -> {
                deleteBtnView.visibility = View.VISIBLE
                tagView.typeface = Typeface.DEFAULT_BOLD
                tagView.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
            }
            false -> {
                deleteBtnView.visibility = View.GONE
                tagView.typeface = Typeface.DEFAULT
                tagView.setTextColor(ResourcesUtils.getColor(R.color.color_202530))
            }
            null -> {}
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

    fun getSelectedItems(): List<AlbumTagModel> {
        // A null selection state counts as unselected, so such tags are left out.
        return mData.filter { it.isSelected.get() ?: false }
    }


}
