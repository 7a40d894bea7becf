/*
 * Binds each PK match mode row: a title, a rounded background colored by row position, a top icon,
 * the win reward or a free tip, and the entry fee. Colors and default icons come from
 * PkResourceManager lists indexed by layoutPosition modulo their size, so with four colors row 5
 * takes color 1. Taps go out through itemClick.
 */
package com.fenrivel.android.game_pk.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.game_common.pk.PkResourceManager
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.databinding.ItemPkModeBinding
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule
import com.fenrivel.android.model_library.model.pk.GamePkMatchItemModel
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable

class PkModelAdapter : BaseQuickAdapter<GamePkMatchItemModel, BaseViewHolder>(R.layout.item_pk_mode) {

    /**
     * Called on a row click with that row's game and rule, and while it is null, clicks are
     * ignored.
     */
    var itemClick: ((game: Game, matchRule: MatchRule) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: GamePkMatchItemModel) {
        val itemBinding = ItemPkModeBinding.bind(holder.itemView)
        var title = item.matchRules?.title
        // A title from the server wins, otherwise the match type picks a localized name, and an
        // unknown or missing type leaves the title empty.
        if (title.isNullOrEmpty()) {
            when (item.matchRules?.match_type) {
                "fast_match" -> {
                    title = ResourcesUtils.getString(R.string.match_type_name_fast_Match)
                }
                "private_table" -> {
                    title = ResourcesUtils.getString(R.string.match_type_name_private_table)
                }
                else -> {
                    title = ""
                }
            }
        }
        itemBinding.pkModeNameTv.text = title
        val radius = 12.0f
        // Sizes are converted from dp by multiplying by density and adding 0.5, so at density 3
        // the 12 dp radius becomes 36.5f and the 2 dp value becomes 6.5f.
        val density = BaseApp.context.resources.displayMetrics.density
        itemBinding.colorBg.background = GradientClipDrawable(
            intArrayOf(PkResourceManager.colorList[holder.layoutPosition % PkResourceManager.colorList.size]),
            (radius.toDouble() * density + 0.5).toFloat(), (density * 2.0 + 0.5).toFloat(), 0f
        )
        // This position-based icon is used when ip_icon is null or empty, and also when loading
        // ip_icon gives back no drawable.
        val defaultIcon=  PkResourceManager.iconList[holder.layoutPosition % PkResourceManager.iconList.size]
        if (item.matchRules?.ip_icon.isNullOrEmpty()) {
            GlideUtil.loadMiddleImage(
                context,
                defaultIcon,
                placeIcon = -1,
                imageView = itemBinding.topIcon
            )
        } else {
            GlideUtil.loadMiddleImage(
                context,
                item.matchRules?.ip_icon,
                placeIcon = -1,
                imageView = itemBinding.topIcon,loadCallback = { drawable ->
                    if (drawable == null) {
                        GlideUtil.loadMiddleImage(
                            context,
                            defaultIcon,
                            placeIcon = -1,
                            imageView = itemBinding.topIcon
                        )
                    }
                }
            )       }
        //奖励塞码量
        val matchWinReward: Long = item.matchRules?.win_piece ?: 0L
        itemBinding.matchWinRewardTv.text = "${matchWinReward.toThousandDivide()}"
        // Only a positive reward shows the win row, while zero, or a missing rule or win_piece,
        // shows the free tip with its own rounded background instead.
        if (matchWinReward > 0) {
            itemBinding.winLl.visibility = View.VISIBLE
            itemBinding.freeTipTv.visibility = View.GONE
        } else {
            itemBinding.winLl.visibility = View.GONE
            itemBinding.freeTipTv.visibility = View.VISIBLE
            val des = 6.0f
            val trb = 2.0
            // colorFreeTipList is indexed by position modulo the size of colorList, so it must
            // hold at least as many entries as colorList.
            itemBinding.freeTipTv.background = GradientClipDrawable(
                intArrayOf(PkResourceManager.colorFreeTipList[holder.layoutPosition % PkResourceManager.colorList.size]),
                (des.toDouble() * density + 0.5).toFloat(),
                (density * trb + 0.5).toFloat(),
                0f,
                intArrayOf(PkResourceManager.colorFreeTipList[holder.layoutPosition % PkResourceManager.colorList.size])
            )
        }


        //报名费
        val entryFee: Long =
            item.matchRules?.bet_piece?.takeIf { b -> b > 0L } ?: 0L
        // A bet_piece that is null, zero or negative is shown as a fee of 0, formatted by
        // toThousandDivide.
        itemBinding.entryFeeTv.text = "${
            context.resources.getString(
                R.string.entry_fee,
                "${entryFee.toThousandDivide()}"
            )
        }"
        itemBinding.root.clickWithTrigger {
            // itemClick fires only when both the rule and the game are present.
            item.matchRules?.let { itemRule ->
                item.game?.let { game ->
                    itemClick?.invoke(game, itemRule)
                }
            }
        }

    }
}
