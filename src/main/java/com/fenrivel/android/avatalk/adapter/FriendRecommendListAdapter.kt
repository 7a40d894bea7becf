/*
 * Binds recommended friends into rows showing nickname, a formatted match score and an avatar.
 */
package com.fenrivel.android.avatalk.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.home.HomeRecommendFriendModel.RecommendFriendModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView

/**
 * desc   : 推荐好友列表
 */
class FriendRecommendListAdapter : BaseQuickAdapter<RecommendFriendModel, BaseViewHolder>(R.layout.item_recommend_list, null) {
    override fun convert(baseViewHolder: BaseViewHolder, userInfo: RecommendFriendModel) {
        val mUserIcon = baseViewHolder.itemView.findViewById<AvatarFrameView>(R.id.user_icon)
        baseViewHolder.setText(R.id.user_nickname_tv,userInfo.nickname)
        // The score goes into the dialog_recommend_match string resource as its format argument.
        baseViewHolder.setText(R.id.user_match_tv, ResourcesUtils.getString(R.string.dialog_recommend_match, userInfo.recommend_score))

        // An empty or null head URL shows the default avatar and skips the frame; otherwise the
        // frame from products is set and also stored as the view's tag, which is null when
        // products is absent.
        if (!TextUtils.isEmpty(userInfo.headImgUrl)) {
            mUserIcon.setHeadImage(userInfo.headImgUrl,false)
            mUserIcon.setHeadFrame(userInfo.products?.avatar_frame,)
            mUserIcon.tag = userInfo.products?.avatar_frame;
        } else {
            mUserIcon.setDefaultHead(R.mipmap.ic_default_avatar)
        }
    }
}
