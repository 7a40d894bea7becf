/*
 * Shows a list of hot games as one row in a vlayout page: the whole list is bound to a single view
 * holder, and the row disappears when the list is empty. Callers fill the list with setData, merge
 * more games with addAllData, or refresh the games already held with updateListData. Each of these
 * calls redraws the whole adapter.
 */
package com.fenrivel.android.avatalk.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.gamecenter.model.GameInfoModel
import com.fenrivel.android.avatalk.mvvm.home.viewholder.HomeHotGameViewHolder

class HallHotGameAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Builds a single-item layout with 5dp top and 15dp side margins.
         */
        fun createGridLayoutHelper(): LayoutHelper {
            val layoutHelper = SingleLayoutHelper()
            layoutHelper.setMarginTop(DisplayUtils.dp2px(5f))
            layoutHelper.setMarginLeft(DisplayUtils.dp2px(15f))
            layoutHelper.setMarginRight(DisplayUtils.dp2px(15f))
            return layoutHelper
        }
    }

    /**
     * The layout helper is created on first use and then reused. The getter does not recreate it.
     */
    var mLayoutHelper: LayoutHelper? = null
    var onMoreClickListener: (()->Unit)? = null
    var onItemClickListener: ((GameInfoModel) -> Unit)? = null
    var onLayoutUpdateNotify: (()->Unit)? = null

    /**
     * This is the only store of games, and the one holder reads all of it.
     */
    private val partList = arrayListOf<GameInfoModel>()

    override fun onCreateLayoutHelper(): LayoutHelper {
        if (mLayoutHelper == null) {
            mLayoutHelper = createGridLayoutHelper()
        }
        return mLayoutHelper!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeHotGameViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.home_hall_hot_game, parent, false)
        )
    }

    /**
     * Replaces the list. A null argument leaves it empty, which makes getItemCount return 0 and
     * hides the row.
     */
    fun setData(part: List<GameInfoModel>?) {
        partList.clear()
        part?.apply {
            partList.addAll(part)
        }
        notifyDataSetChanged()
    }

    /**
     * Matches by gameid. A held game with the same id is removed and the incoming one appended, so
     * [A,B] merged with [B,C] becomes [A,B,C] with the new B. A null argument changes nothing but
     * still redraws.
     */
    fun addAllData(part: List<GameInfoModel>?) {
        part?.apply {
            part.forEach { item ->
                partList.remove(partList.find { it.gameid==item.gameid })
                partList.add(item)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Passes each incoming game to clone on the held game with the same gameid. Ids that are not
     * held are ignored, so nothing is added.
     */
    fun updateListData(listData: List<GameInfoModel>) {
        listData.forEachIndexed { index, item ->
            val targetItem = partList.find {
                it.gameid == item.gameid
            }
            targetItem?.clone(item)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeHotGameViewHolder) {
            // The holder gets the whole list, not the item at this position.
            holder.bindData(partList)
            holder.onMoreClickListener = onMoreClickListener
            holder.onItemClickListener = onItemClickListener
        }
    }

    // All games are shown inside a single item
    override fun getItemCount(): Int {
        return if (partList.size > 0) 1 else 0
    }
}
