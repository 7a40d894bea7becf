/*
 * Shows a list of CardIconMenu entries as rows, each with an image loaded through GlideUtil from
 * menuResource and a label taken from menuName, and passes a tapped entry to onClickListener.
 * setData swaps the whole list and redraws all rows, and getDataList returns the backing list
 * object itself.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.hall.model.CardIconMenu

class HallCardMenuIconAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the parent view in onCreateViewHolder, which runs before any bind, so it is
     * set by the time onBindViewHolder uses it to load images.
     */
    private lateinit var mContext: Context

    private val mData: MutableList<CardIconMenu> by lazy { mutableListOf() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.dialog_hall_card_menu_icon_item,
                parent,
                false,
            ),
            ) {

        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: CardIconMenu = mData[position]
        val menuIconfont: ImageView = holder.itemView.findViewById(R.id.menu_item_icon)
        // Uses the context captured when holders were created, not the row's own view context.
        GlideUtil.loadSmallImage(mContext, data.menuResource, imageView = menuIconfont)

        val menuDesc: TextView = holder.itemView.findViewById(R.id.menu_item_desc)
        menuDesc.text = data.menuName

        val menuLayout: LinearLayout = holder.itemView.findViewById(R.id.item_nemu_layout)

        // Rebinding the listener each time keeps a recycled row tied to the entry it now displays.
        menuLayout.setOnClickListener {
            onClickListener?.invoke(data)
        }
    }

    /**
     * 设置数据
     */
    fun setData(dataList: List<CardIconMenu>) {
        // Clear then add makes setData a full replacement; an empty list removes every row.
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getDataList(): List<CardIconMenu> {
        return mData
    }


    /**
     * Looked up at tap time, so it can be set or changed after binding; when it is null, taps are
     * ignored.
     */
    var onClickListener: ((data: CardIconMenu) -> Unit)? = null

}
