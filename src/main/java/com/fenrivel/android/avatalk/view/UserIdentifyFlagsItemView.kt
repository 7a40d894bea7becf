/*
 * Binds one user row. bindDataToView writes the avatar, avatar frame, nickname and nickname color,
 * then hands the user and its vip_info to the embedded tag list, which is also told whether the
 * user is the signed-in one. Click handlers for the tags and the avatar are attached separately.
 * onViewRecycled passes recycling on to the avatar and tag views when the row is reused in a list.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.databinding.ItemHallUserMedalLayoutBinding
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.component.ImUserTagListVIew

class UserIdentifyFlagsItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private lateinit var viewBinding: ItemHallUserMedalLayoutBinding

    init {
        viewBinding = ItemHallUserMedalLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * less picks the three-tag or the five-tag binding. The tag view's own return value is handed
     * back so the caller can keep configuring it.
     */
    fun bindDataToView(userInfo: BaseUserModel?, less: Boolean = true, source: String, no_vip_color: Int? = null, hideNoble: Boolean = false): ImUserTagListVIew {
        setUserInfo(userInfo, no_vip_color)
        return if (less) {
            viewBinding.userTagsVIew.setHideNoble(hideNoble)
                .bindDataToViewLength3(userInfo, userInfo?.vip_info, UserInfoManager.getInstance().isMySelf(userInfo?.uid), source)

        } else {
            viewBinding.userTagsVIew.setHideNoble(hideNoble)
                .bindDataToViewLength5(userInfo, userInfo?.vip_info, UserInfoManager.getInstance().isMySelf(userInfo?.uid), source)
        }
    }

    fun bindClickEventToView(clickEvent: UserTagsVIew.TagsClickEvent) {
        viewBinding.userTagsVIew.bindTagsClickEvent(clickEvent)
    }

    fun avatarClick(click: () -> Unit) {
        viewBinding.ivMemberIcon.clickWithTrigger {
            click.invoke()
        }
    }

    /**
     * A null user changes nothing, leaving the previous avatar and name in place. The frame is
     * applied only when avatar_frame is present.
     */
    private fun setUserInfo(userInfo: BaseUserModel?, no_vip_color: Int? = null) {
        userInfo?.apply {
            viewBinding.ivMemberIcon.setHeadImage(originalHeadUrl, userInfo.isMan())
            avatar_frame?.let {
                viewBinding.ivMemberIcon.setHeadFrame(AvatarFrame(it.url, it.scale), true)
            }
            viewBinding.tvSenderName.text = userInfo.nickname
            userInfo.setNickNameColor(viewBinding.tvSenderName, no_vip_color)
        }
    }

    fun onViewRecycled() {
        viewBinding.ivMemberIcon.onViewRecycled()
        viewBinding.userTagsVIew.onViewRecycled()
        "UserIdentifyFlagsItemView cleared".logd("onViewRecycled")
    }
}
