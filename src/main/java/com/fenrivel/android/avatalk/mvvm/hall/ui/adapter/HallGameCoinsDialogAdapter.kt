/*
 * Lists integer coin amounts as selectable tiles, each showing the amount next to an icon chosen
 * by betType, and tracks one selected position. A tap stores that position, reports its amount and
 * redraws every tile so only the chosen one is marked selected. getSelectedCoin reads the current
 * choice and reset clears it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger

class HallGameCoinsDialogAdapter(val betType: String = "gold_coin") :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_hall_game_coins) {

    /**
     * Starts at 0, so the first amount is preselected; reset sets it to -1, meaning nothing is
     * selected.
     */
    private var selectedPosition = 0
    var onSelectedPositionCallback: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Int) {
        val itemView = holder.getView<View>(R.id.rootView)
        val iconIV = holder.getView<ImageView>(R.id.iv_icon)
        val coinsTV = holder.getView<TextView>(R.id.tv_coins)
        coinsTV.text = item.toString()
        // Any betType other than "gold_coin" shows the diamond icon.
        val res = if (betType == "gold_coin") {
            R.drawable.icon_gold_coin
        } else {
            R.mipmap.icon_diamond
        }
        iconIV.setImageResource(res)
        itemView.isSelected = selectedPosition == holder.layoutPosition
        itemView.clickWithTrigger {
            selectedPosition = holder.layoutPosition
            onSelectedPositionCallback?.invoke(data[selectedPosition])
            notifyDataSetChanged()
        }
    }

    fun getSelectedCoin(): Int {
        // The range check covers -1 after reset and a position past the end of a shortened list;
        // in both cases the result is 0.
        return if (selectedPosition in data.indices) data[selectedPosition] else 0
    }

    fun reset() {
        selectedPosition = -1
        notifyDataSetChanged()
    }


}
