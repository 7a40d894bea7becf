/*
 * Binds ranked game entries into rows whose decoration depends on the rank, and starts a game when
 * a row is tapped. Ranks 1, 2 and 3 each get their own background, mask and rank-number image,
 * plus a two-color border on the cover. Any other rank clears those images and shows the rank as
 * text instead. The game fields are then copied into the gameContent view, with fallbacks for a
 * missing game. Taps go to the GamePkViewModel passed in at construction.
 */
package com.fenrivel.android.home.top.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.game_common.matching.GamePkViewModel
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.RecyclevItemTopGamesBinding
import com.fenrivel.android.model_library.model.rank.TopGameModel
import com.fenrivel.android.model_library.model.thinkdata.GameEnterEventTd
import com.fenrivel.android.widget_library.autoRTL
import com.fenrivel.android.widget_library.utils.DrawableUtil

class TopGamesAdapter(private val gamePkViewModel: GamePkViewModel) : BaseQuickAdapter<TopGameModel, BaseViewHolder>(R.layout.recyclev_item_top_games) {



    override fun convert(holder: BaseViewHolder, item: TopGameModel, payloads: List<Any>) {
        super.convert(holder, item, payloads)
    }

    override fun convert(holder: BaseViewHolder, item: TopGameModel) {
        val viewBinding = RecyclevItemTopGamesBinding.bind(holder.itemView)
        viewBinding.bgBottom.autoRTL()
        viewBinding.bgMsk.autoRTL()
        // Every branch sets the same views, so a reused row is fully reset when it switches
        // between a top-three rank and a lower one.
        when (item.rank) {
            1 -> {
                viewBinding.bgBottom.setImageResource(R.drawable.top_game_top1_bg)
                viewBinding.bgMsk.setImageResource(R.drawable.top_game_left_top_bg)
                viewBinding.rankNumIv.setImageResource(R.drawable.rank_top_num1)
                viewBinding.rankNumTv.visibility = View.INVISIBLE
                viewBinding.gameContent.ivCoveFront.apply {
                    // The two size arguments are 12 and 2 scaled by screen density plus 0.5, kept
                    // as floats. At density 3.0 they are 36.5 and 6.5. Ranks 2 and 3 repeat this
                    // with different colors.
                    background = DrawableUtil.createGradientBorder(intArrayOf(
                        Color.parseColor("#FFEDA4"),
                        Color.parseColor("#FAC604")
                    ), (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                        (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(), 270)
                    visibility = View.VISIBLE
                }
            }
            2 -> {
                viewBinding.bgBottom.setImageResource(R.drawable.top_game_top2_bg)
                viewBinding.bgMsk.setImageResource(R.drawable.top_game_left_top_bg)
                viewBinding.rankNumIv.setImageResource(R.drawable.rank_top_num2)
                viewBinding.rankNumTv.visibility = View.INVISIBLE
                viewBinding.gameContent.ivCoveFront.apply {
                    background = DrawableUtil.createGradientBorder(intArrayOf(
                        Color.parseColor("#DDECFE"),
                        Color.parseColor("#7DA0C9")
                    ), (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                        (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(), 270)
                    visibility = View.VISIBLE
                }
            }
            3 -> {
                viewBinding.bgBottom.setImageResource(R.drawable.top_game_top3_bg)
                viewBinding.bgMsk.setImageResource(R.drawable.top_game_left_top_bg)
                viewBinding.rankNumIv.setImageResource(R.drawable.rank_top_num3)
                viewBinding.rankNumTv.visibility = View.INVISIBLE
                viewBinding.gameContent.ivCoveFront.apply {
                    background = DrawableUtil.createGradientBorder(intArrayOf(
                        Color.parseColor("#FDC9B0"),
                        Color.parseColor("#D87546")
                    ), (12.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(),
                        (2.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toFloat(), 270)
                    visibility = View.VISIBLE
                }
            }
            else -> {
                // Resource id 0 removes the image. Any rank outside 1 to 3, including 0 or 4 and
                // up, shows no rank artwork and no cover border.
                viewBinding.bgBottom.setImageResource(0)
                viewBinding.bgMsk.setImageResource(0)
                viewBinding.rankNumIv.setImageResource(0)
                viewBinding.rankNumTv.visibility = View.VISIBLE
                viewBinding.gameContent.ivCoveFront.apply {
                    setBackgroundResource(0)
                    visibility = View.GONE
                }

            }
        }
        // This text is set for every rank but is only visible in the else case. The spaces around
        // the number are part of the shown text.
        viewBinding.rankNumTv.text = " ${item.rank} "
        // A null games object yields empty strings and "0" for the player count, while
        // setPlayState still receives the null itself.
        viewBinding.gameContent.setCover(item.games?.icon ?: "")
        viewBinding.gameContent.setDetail((item.games?.intro ?: ""))
        viewBinding.gameContent.setHot((item.games?.players_online ?: "0"))
        viewBinding.gameContent.setTitle(item.games?.name ?: "")
        viewBinding.gameContent.setPlayState(item.games)
        // The handler captures this item, so a tap plays the game bound at that moment. item.games
        // may be null and is passed on unchanged, together with an event record built from the
        // game id.
        viewBinding.root.clickWithTrigger {
            gamePkViewModel.playGame(
                item.games,
                GameEnterEventTd("排行榜", "首页", item.games?.id, "畅玩游戏")
            )
        }
    }

}
