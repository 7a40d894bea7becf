/*
 * Shows a row of recently played games with one entry highlighted. The highlight is one index,
 * currentSelectedIndex, that convert compares with each row's layout position. setList resets it
 * to 0, notifySelectedItemChange moves it and redraws only the old and new rows, and
 * getCurrentGame reads it back. setListAndCheckVersion replaces the data only when the version
 * differs from the last one applied.
 */
package com.fenrivel.android.home.top.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.ItemTopRecentPlayGamesBinding
import com.fenrivel.android.model_library.model.home.Game

class RecentPlayGamesAdapter : BaseQuickAdapter<Game, BaseViewHolder>(R.layout.item_top_recent_play_games) {
    var currentSelectedIndex = 0

    var mDataVersion = -1L
    override fun convert(holder: BaseViewHolder, item: Game) {

        val viewBinding = ItemTopRecentPlayGamesBinding.bind(holder.itemView)
        viewBinding.gameView.setImages(item.icon)
        viewBinding.gameView.setText(item.name,item.players_online)
        viewBinding.gameView.setSelected(currentSelectedIndex == holder.layoutPosition)
    }

    fun getCurrentGame(): Game? {
        if (data.isEmpty() || currentSelectedIndex >= data.size) return null
        return data[currentSelectedIndex]
    }

    fun setListAndCheckVersion(list: Collection<Game>, dataVersion: Long) {
        // If the same version arrives twice, for example 5 then 5, the second call leaves the list
        // and the selection untouched.
        if (dataVersion != mDataVersion) {
            mDataVersion = dataVersion
            setList(list)
        }
    }

    override fun setList(list: Collection<Game>?) {
        currentSelectedIndex = 0
        super.setList(list)
    }

    fun notifySelectedItemChange(selectedPostion: Int) {
        if (currentSelectedIndex != selectedPostion) {
            val lastSelectIndex = currentSelectedIndex
            currentSelectedIndex = selectedPostion
            notifyItemChanged(lastSelectIndex)
            notifyItemChanged(currentSelectedIndex)
        }
    }

}
