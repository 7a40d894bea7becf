/*
 * Binds each game to a game item view, filling the cover, online player count, intro, title and
 * play state from the game. A tap is routed to the shared GamePkViewModel's playGame, together
 * with a GameEnterEventTd built from fixed labels and the game id.
 */
package com.fenrivel.android.game_center.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.AdapterGameItemViewBinding
import com.fenrivel.android.game_common.matching.GamePkViewModel
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd

class GameListAdapter(private val gamePkViewModel: GamePkViewModel) :
    BaseQuickAdapter<Game?, BaseViewHolder>(R.layout.adapter_game_item_view) {
    override fun convert(holder: BaseViewHolder, item: Game?) {
        val binding = AdapterGameItemViewBinding.bind(holder.itemView)
        binding.gameItem.setCover(item?.icon)
        binding.gameItem.setHot(item?.players_online)
        binding.gameItem.setDetail(item?.intro)
        binding.gameItem.setTitle(item?.name)
        binding.gameItem.setPlayState(item)
        // A null item is still passed to playGame, and the event then carries a null id.
        binding.gameItem.clickWithTrigger {
            gamePkViewModel.playGame(
                item,
                GameEnterEventTd(
                    "合集",
                    "首页",
                    item?.id,
                    "畅玩游戏"
                )
            )
        }
    }

}
