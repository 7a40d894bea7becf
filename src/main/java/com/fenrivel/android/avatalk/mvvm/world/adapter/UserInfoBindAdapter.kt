/*
 * Data-binding adapters that fill user widgets from a UserInfo: follow button, avatar and frame,
 * nickname colour, VIP badge, level marks and worn medals. Each one does nothing when the bound
 * UserInfo is null, so the view keeps whatever an earlier binding set. Two adapters compare the
 * user's uid with the signed-in account from UserInfoManager, to hide the follow button and to
 * decide whether level marks open the growth page.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import com.fenrivel.android.avatalk.base.avatarframe.KotlinAvatarFrameView
import com.fenrivel.android.avatalk.base.widget.medal.MedalIconList
import com.fenrivel.android.avatalk.base.widget.viewmark.AllLevelsView
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.view.world.WorldFollowView
import com.fenrivel.android.avatalk.R

/**
 * The button is hidden for the signed-in user's own uid.
 */
@BindingAdapter("follow")
fun bindFollowStatus(followBtn : WorldFollowView, userInfo: UserInfo?) {
    userInfo?.let {
        //本人屏蔽关注
        if (userInfo.uid == UserInfoManager.getInstance().uid){
            followBtn.visibility = View.GONE
        } else {
            followBtn.visibility = View.VISIBLE
            // Only "FOLLOW" and "ALLFOLLOW" count as followed; any other status, including null,
            // shows not followed.
            followBtn.followed = "FOLLOW" == userInfo.follow_status || "ALLFOLLOW" == userInfo.follow_status
        }
    }
}

@BindingAdapter("avatar")
fun bindAvatarFrame(frameView : KotlinAvatarFrameView, userInfo: UserInfo?) {
    userInfo?.let {
        // Both the original and thumbnail URLs are passed, so the view chooses which one to load.
        frameView.setHeadImage(userInfo.originalHeadUrl, userInfo.thumbnailHeadUrl)
        if (userInfo.avatar_frame != null) {
            frameView.setHeadFrame(userInfo.avatar_frame)
        } else {
            frameView.setHeadFrame(userInfo.avatar_frame)
        }
    }
}

@BindingAdapter("nickName")
fun bindNickName(textView: AppCompatTextView, userInfo: UserInfo?) {
    userInfo?.let {
        textView.text = userInfo.nickname
        // The colour resource is passed to UserInfo, which decides how the text view gets its
        // colour.
        userInfo.setNickNameColor(textView, R.color.world_tag_color)
    }
}

@BindingAdapter("vipInfo")
fun bindVipInfo(vipView: VipView, userInfo: UserInfo?) {
    userInfo?.let {
        vipView.setUserVipStatus(userInfo.vip_info)
    }
}

@BindingAdapter("growSystem")
fun bindGrowSystemInfo(levelView: AllLevelsView, userInfo: UserInfo?){
    userInfo?.let {
      val accountId = UserInfoManager.getInstance().uid
      val isMyself = userInfo.uid == accountId
    levelView.is_mine_tab = isMyself
    // A missing mark object or level falls back to 0 for each of the three values.
    levelView.setCharmValue(userInfo.mark?.charm_level ?: 0)
    levelView.setActivationValue(userInfo.mark?.active_level ?: 0)
    levelView.setWealthValue(userInfo.mark?.wealth_level ?: 0)
    if (isMyself) {
        // Only the user's own levels open the growth page, each on its own type constant.
        levelView.onActiveViewMarkClickListener = {
            GrowSystemPage.startTo(levelView.context, Constants.LevelUpgrade.TYPE_ACTIVE)
        }
        levelView.onCharmViewMarkClickListener = {
            GrowSystemPage.startTo(levelView.context, Constants.LevelUpgrade.TYPE_CHARM)
        }
        levelView.onWealthViewMarkClickListener = {
            GrowSystemPage.startTo(levelView.context, Constants.LevelUpgrade.TYPE_WEALTH)
        }
    } else {
        // Empty lambdas replace the click handlers, so a view first bound to the signed-in user
        // loses its links when rebound to someone else.
        levelView.onActiveViewMarkClickListener = {}
        levelView.onCharmViewMarkClickListener = {}
        levelView.onWealthViewMarkClickListener = {}
    }

    }
}

@BindingAdapter("medalIcon")
fun bindMedalInfo(medalIcon: MedalIconList, userInfo: UserInfo?){
    userInfo?.apply {
        // Set even when medal is null, which clears icons from an earlier binding.
        medalIcon.wearsIcon = medal?.wear_icons
    }
}
