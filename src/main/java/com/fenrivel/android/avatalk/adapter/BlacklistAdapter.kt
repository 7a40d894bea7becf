/*
 * Binds each blocked user into a blacklist row: avatar, nickname with its VIP colour, ID text and
 * VIP badge, plus a rounded outlined remove button. The adapter removes nothing itself; a tap
 * hands the row's UserInfo to onRemoveClickListener, which the owner sets.
 */
package com.fenrivel.android.avatalk.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView

class BlacklistAdapter : BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_blacklist, null) {

    /**
     * Null means remove taps do nothing; it is read at tap time, so setting it after binding still
     * takes effect.
     */
    var onRemoveClickListener: ((UserInfo)->Unit)? = null

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        with(holder) {
            val headView = getView<AvatarFrameView>(R.id.iv_user_head)
            val tvRemove = getView<TextView>(R.id.tvRemove)
            val vipView = getView<VipView>(R.id.vipView)

            headView.setHeadImage(item.originalHeadUrl, false)
            setText(R.id.dialog_tv_nickname, item.nickname)
            setText(R.id.dialog_tv_user_id, "ID:" + item.uid)

            // 移除 Item onClick
            tvRemove.setOnClickListener {
                onRemoveClickListener?.invoke(item)
            }
            //背景
            var colorBg = ResourcesUtils.getColor(R.color.white)
            var radius = DisplayUtils.dp2px(20.0f).toFloat()
            var colorStroke = ResourcesUtils.getColor(R.color.color_normal_text)
            var width = DisplayUtils.dp2px(1.0f)
            // A white fill, 20 dp corner radius and 1 dp stroke in the normal text colour, rebuilt
            // on every bind.
            tvRemove.background = DrawableHelper.createDrawable(colorBg, radius, width, null, colorStroke)
            //Vip
            vipView.setUserVipStatus(item.vip_info,)
            //Vip样式
            item.setNickNameColor(getView(R.id.dialog_tv_nickname))
        }
    }
}
