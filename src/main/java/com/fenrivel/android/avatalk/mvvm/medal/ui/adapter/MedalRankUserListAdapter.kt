/*
 * Binds one row of the medal ranking for each OwnModel: the rank text, the avatar with an optional
 * frame, the nickname with its colour, the achievement-point score and the medal icon strip. Taps
 * on the avatar go to onAvatarClick, which the owner sets after construction; while it is null,
 * taps do nothing.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.medal.MedalRankIconList
import com.fenrivel.android.avatalk.mvvm.medal.model.OwnModel
import com.fenrivel.android.avatalk.view.AvatarFrameView

class MedalRankUserListAdapter() : BaseQuickAdapter<OwnModel, BaseViewHolder>(R.layout.item_rank_medal_user_layout) {

    var onAvatarClick:((data:OwnModel)->Unit)? = null

    override fun convert(holder: BaseViewHolder, item: OwnModel) {
        val tvRanking = holder.getView<TextView>(R.id.tv_ranking_num)
        val ivUserHead = holder.getView<AvatarFrameView>(R.id.iv_user_head)
        val tvScore = holder.getView<TextView>(R.id.tv_score)
        val tvUserName = holder.getView<TextView>(R.id.item_title)
        val medalIconList = holder.getView<MedalRankIconList>(R.id.medalIconList)

        tvRanking.text = item.rang_king

        // With no user, the head image gets a null URL and the non-male default.
        ivUserHead.setHeadImage(item.user?.thumbnailHeadUrl, item.user?.isMan() ?: false)
        item.user?.avatar_frame?.let {
            ivUserHead.setHeadFrame(it)
        }

        tvUserName.text = item.user?.nickname

        // 成就点
        tvScore.text = ResourcesUtils.getString(R.string.achievement_point) + ": ${item.score}"

        // 勋章图标
        medalIconList.giveStatModel = item.give_stat

        item.user?.setNickNameColor(tvUserName)

        // The listener is re-attached on every bind, so a recycled row always reports the item it
        // currently shows.
        ivUserHead.clickWithTrigger {
            onAvatarClick?.invoke(item)
        }
    }
}
