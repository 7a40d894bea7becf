/*
 * Binds one player's row in an end-of-game settlement list: avatar, nickname, rank, a reward or
 * score text, winner styling and an optional level tag. BaseQuickAdapter reuses rows, so the
 * if/else pairs below set the same views on both sides. Otherwise a reused row would keep another
 * player's values. A tap on the avatar goes to onHeaderClick, and a tap on the level tag opens the
 * level rules page.
 */
package com.fenrivel.android.sud.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.game_center.R
import com.fenrivel.android.game_center.databinding.GameItemGameoverSettlementListBinding
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.game.sud.GameResultItemModel
import com.fenrivel.android.model_library.model.login.UserInfo
import com.fenrivel.android.widget_library.autoRTL
import com.fenrivel.android.widget_library.mShow

@SuppressLint("SetTextI18n")
class GameOverResuleListAdapter : BaseQuickAdapter<GameResultItemModel, BaseViewHolder>(R.layout.game_item_gameover_settlement_list) {

    /**
     * Receives the row's user when its avatar is tapped; while null, taps do nothing.
     */
    var onHeaderClick: ((UserInfo) -> Unit)? = null
    /**
     * Read during each bind, so changing it only affects rows bound afterwards unless the list is
     * refreshed.
     */
    var showLevelTag: Boolean = false

    override fun convert(holder: BaseViewHolder, gameItemModel: GameResultItemModel) {
        val binding = GameItemGameoverSettlementListBinding.bind(holder.itemView)
        // When userinfo is missing, the nickname and avatar are blanked so a reused row does not
        // keep another player's.
        gameItemModel.userinfo?.let { userinfo ->
            binding.userNicknameTv.text = userinfo.nickname
            binding.userIcon.setUserInfo(userinfo)
            binding.userIcon.clickWithTrigger {
                onHeaderClick?.invoke(userinfo)
            }
        } ?: let {
            binding.userNicknameTv.text = ""
            binding.userIcon.setAvatarFrame("", null, null)
            binding.userIcon.setOnClickListener(null)
        }

        // A missing rank shows an empty cell instead of the text "null".
        binding.tvIndex.text = gameItemModel.rank?.toString() ?: ""

        // piece_text takes priority and is shown with the coin icon. Otherwise a numeric score is
        // formatted by toThousandDivide with no icon. Any other score leaves the text blank.
        if (!gameItemModel.piece_text.isNullOrEmpty()) {
            binding.goldcountTv.text = gameItemModel.piece_text.toString()
            binding.ivCoin.mShow(true)
        } else {
            if (gameItemModel.score is Number) {
                binding.goldcountTv.text = (gameItemModel.score as? Number)?.toThousandDivide().toString()
                binding.ivCoin.mShow(false)
            } else {
                binding.goldcountTv.text = ""
                binding.ivCoin.mShow(false)
            }
        }

        // A null is_win is treated as 0 before it is compared with WIN's value.
        if ((gameItemModel.is_win?:0) == GameResultItemModel.ResultType.WIN.getValue()) {
            binding.goldcountTv.setTextColor(ResourcesUtils.getColor(R.color.color_ff9627))
            binding.bgWinner.mShow(true)
            binding.tvIndex.setTextColor(ResourcesUtils.getColor(R.color.font_color_white_alpha_70))
        } else {
            binding.goldcountTv.setTextColor(ResourcesUtils.getColor(R.color.white))
            // INVISIBLE instead of GONE keeps the background's space, so row layout stays the same
            // for winners and others.
            binding.bgWinner.visibility = View.INVISIBLE
            binding.tvIndex.setTextColor(ResourcesUtils.getColor(R.color.font_color_white_alpha_70))
        }
        if (showLevelTag) {
            binding.levelTag.level = gameItemModel.game_level
            binding.levelTag.visibility = View.VISIBLE
        } else {
            binding.levelTag.visibility = View.GONE
        }
        // Attached even when the tag is hidden; a GONE view receives no taps, so the listener only
        // matters when showLevelTag is true.
        binding.levelTag.clickWithTrigger {
            RouterCenter.openGameLevelRules()
        }
        binding.bgBottom.autoRTL()
        binding.bgMsk.autoRTL()
    }


}
