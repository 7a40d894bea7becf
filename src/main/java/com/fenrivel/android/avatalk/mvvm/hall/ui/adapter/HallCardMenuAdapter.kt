/*
 * Shows a list of CardMenu entries as rows whose icon-font text comes from each entry's
 * menuIconfont, and passes a tapped entry to the caller through onClickListener. Callers replace
 * the whole list with setData, which redraws every row, and getDataList returns the backing list
 * object itself rather than a copy.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.hall.model.CardMenu

class HallCardMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mContext: Context

    /**
     * Filled only through setData; getItemCount and onBindViewHolder both read it by adapter
     * position.
     */
    private val mData: MutableList<CardMenu> by lazy { mutableListOf() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.dialog_hall_card_menu_item,
                parent,
                false
            )
        ) {

        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The click listener is set again on each bind, so a recycled row always reports the entry it
     * currently shows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: CardMenu = mData[position]
        val menuIconfont: IconfontTextView = holder.itemView.findViewById(R.id.menu_iconfont_text)
        menuIconfont.text = data.menuIconfont

        val menuLayout: LinearLayout = holder.itemView.findViewById(R.id.item_nemu_layout)

        menuLayout.setOnClickListener {
            onClickListener?.invoke(data)
        }
    }

    /**
     * 设置数据
     */
    fun setData(dataList: List<CardMenu>) {
        // Clearing before adding makes this a full replace, so passing an empty list leaves the
        // adapter with no rows.
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getDataList(): List<CardMenu> {
        return mData
    }



    /**
     * Read when a row is tapped, not when it is bound, so assigning it after rows are shown still
     * takes effect; while it is null, taps do nothing.
     */
    var onClickListener: ((data: CardMenu) -> Unit)? = null

}
