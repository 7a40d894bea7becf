/*
 * Renders one settlement row per player through BaseQuickAdapter's convert. The row shows avatar,
 * nickname, rank, an amount and win or lose styling. Every view is set in each branch, so a
 * recycled row never shows the previous player's values.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.mvvm.hall.model.GameResultItemModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.widget_library.mShow

class GameOverResuleListAdapter : BaseQuickAdapter<GameResultItemModel, BaseViewHolder>(
    R.layout.item_gameover_settlement_list
) {
    override fun convert(baseViewHolder: BaseViewHolder, gameItemModel: GameResultItemModel) {

        val itemLayout =
            baseViewHolder.itemView.findViewById<LinearLayout>(R.id.item_bg_layout)
        val user_nickname_tv =
            baseViewHolder.itemView.findViewById<TextView>(R.id.user_nickname_tv)
        val user_icon = baseViewHolder.itemView.findViewById<AvatarFrameView>(R.id.user_icon)
        val goldcount_tv =
            baseViewHolder.itemView.findViewById<TextView>(R.id.goldcount_tv)
        val index_tv =
            baseViewHolder.itemView.findViewById<TextView>(R.id.index_tv)
        val iv_coin =
            baseViewHolder.itemView.findViewById<ImageView>(R.id.iv_coin)

        val userInfo = gameItemModel.userinfo
        if (userInfo != null) {
            user_nickname_tv.text = userInfo.nickname
            user_icon.setHeadImage(userInfo.originalHeadUrl, userInfo.thumbnailHeadUrl)
            user_icon.setHeadFrame(userInfo.avatar_frame)
        } else {
            user_nickname_tv.text = ""
            user_icon.setDefaultHead(R.mipmap.ic_default_avatar)
            user_icon.clearFrame()
        }

        // A null rank shows as an empty label.
        index_tv.text = gameItemModel.rank?.toString() ?: ""

        // Chosen in order: non-empty piece_text is shown as-is with the coin icon. Otherwise a
        // numeric score is formatted by toThousandDivide with the coin hidden; a null score fails
        // the `is Number` check. Otherwise the label is blank. Example: piece_text "" with score
        // 1200 takes the second branch.
        if (gameItemModel.piece_text?.isNotEmpty() == true) {
            goldcount_tv.text = "${gameItemModel.piece_text}"
            iv_coin.mShow(true)
        } else if (gameItemModel.score is Number) {
            goldcount_tv.text = "${gameItemModel.score?.toThousandDivide()}"
            iv_coin.mShow(false)
        } else {
            goldcount_tv.text = ""
            iv_coin.mShow(false)

        }

        // `?:` binds tighter than `==`, so this reads (is_win ?: 0) == WIN.value. A null result
        // counts as 0 and gets the loser styling unless WIN.value is 0.
        if (gameItemModel.is_win ?: 0 == GameResultItemModel.ResultType.WIN.value) {
            // Winners get white name and amount, a semi-transparent white rank and the
            // bg_game_settlement background. The else branch sets the same four views, so styling
            // never carries over between rows.
            user_nickname_tv.setTextColor(ResourcesUtils.getColor(R.color.white))
            goldcount_tv.setTextColor(ResourcesUtils.getColor(R.color.white))
            itemLayout.setBackgroundResource(R.drawable.bg_game_settlement)
            index_tv.setTextColor(ResourcesUtils.getColor(R.color.font_color_white_alpha_70))
        } else {
            user_nickname_tv.setTextColor(ResourcesUtils.getColor(R.color.color_292d35))
            goldcount_tv.setTextColor(ResourcesUtils.getColor(R.color.color_292d35))
            itemLayout.setBackgroundResource(R.drawable.bg_game_settlement_loser)
            index_tv.setTextColor(ResourcesUtils.getColor(R.color.color_black_alpha_20))
        }


    }
}
