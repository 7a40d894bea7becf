/*
 * Binds each recently played game's icon, name, online count and tag, and highlights the one row
 * whose position equals currentSelectedIndex.
 */
package com.fenrivel.android.game_pk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.databinding.ItemTopRecentPlayGamesBinding
import com.fenrivel.android.model_library.model.home.Game

class RecentPlayGamesAdapter :
    BaseQuickAdapter<Game, BaseViewHolder>(R.layout.item_top_recent_play_games) {

    override fun convert(holder: BaseViewHolder, item: Game) {
        val itemBinding = ItemTopRecentPlayGamesBinding.bind(holder.itemView)
        itemBinding.gameView.setImages(item.icon)
        item.run {
            // A null players_online is shown as 0.
            val onlineValue = players_online ?: "0"
            itemBinding.gameView.setText(name, onlineValue)
        }
        itemBinding.gameView.isSelected = currentSelectedIndex == holder.layoutPosition
        itemBinding.gameView.setTagImage(item.match_info?.battle_tag_url)
    }

    /**
     * Position of the highlighted row, which setList resets to 0 so that a new list starts with
     * its first item selected.
     */
    var currentSelectedIndex = 0

    override fun setList(list: Collection<Game>?) {
        currentSelectedIndex = 0
        super.setList(list)
    }

    fun notifySelectedItemChange(selectedPostion: Int) {
        // Only the old and new rows are rebound, and nothing happens when the position is
        // unchanged.
        if (currentSelectedIndex != selectedPostion) {
            val lastSelectedIndex = currentSelectedIndex
            currentSelectedIndex = selectedPostion
            notifyItemChanged(lastSelectedIndex)
            notifyItemChanged(currentSelectedIndex)
        }
    }
}
