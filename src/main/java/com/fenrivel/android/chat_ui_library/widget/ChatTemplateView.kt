/*
 * Renders one chat message row in one of three forms: a revoke notice, a right-side bubble for the
 * user's own messages when the shared game chat style sets msgDirection to 1, or a left-side
 * bubble otherwise. The caller sets bindChildView (the message content) and the click callbacks,
 * then assigns bindData, whose setter picks the form. bindLeftData and bindRightData choose that
 * side's views and colours, and bindItemData fills in the tags, nickname and avatar and moves the
 * child into the bubble. bindTimeData is called separately with the previous message to decide
 * whether a time header shows. All styling is read from the shared
 * GameChatStyleManager.forGamePage state.
 */
package com.fenrivel.android.chat_ui_library.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.chat_ui_library.R
import com.fenrivel.android.chat_ui_library.databinding.ChatTemplateItemViewBinding
import com.fenrivel.android.im.uikit.util.DateTimeUtil
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.im.GameChatStyleManager
import com.fenrivel.android.model_library.model.im.ImCloudCustomDataModel
import com.fenrivel.android.model_library.model.im.WeMessageModel
import com.fenrivel.android.widget_library.AvatarFrameView

import java.util.Date

class ChatTemplateView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    private val binding =
        ChatTemplateItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Content view that gets moved into the bubble. It is read only when bindData is assigned, so
     * it must be set before bindData for the new content to show.
     */
    var bindChildView: View? = null

    /**
     * Called with the message's cloud custom data when the avatar is tapped. When it is null, taps
     * do nothing; bindNicknameClick works the same way for the nickname.
     */
    var bindAvatarClick: ((ImCloudCustomDataModel) -> Unit)? = null

    var bindNicknameClick: ((ImCloudCustomDataModel) -> Unit)? = null

    var bindData: WeMessageModel? = null
        set(value) {
            field = value
            value?.let {
                // Hidden first because the view may be reused for another message. Only
                // bindRevokeData makes it visible again.
                binding.tvRevokeMsg.visibility = View.GONE
                if (it.isRevoke == true) {
                    bindRevokeData(it)
                } else if (it.isSelf == true && GameChatStyleManager.forGamePage.otherStyle.msgDirection == 1) {
                    bindRightData(it)
                } else {
                    bindLeftData(it)
                }
            }
        }

    /** 展示消息时间 */
    fun bindTimeData(currentDataModel: WeMessageModel, previousDataModel: WeMessageModel?) {
        binding.tvMsgTime.visibility = View.GONE
        // msgTime is in seconds, since it is multiplied by 1000 for Date. The header shows for the
        // first message and whenever the gap is at least 300 seconds. For example, 1000 then 1299
        // shows no header, while 1000 then 1300 shows one.
        if (previousDataModel == null
            || (currentDataModel.msgTime - (previousDataModel.msgTime)) >= 5 * 60
        ) {
            binding.tvMsgTime.visibility = View.VISIBLE
            binding.tvMsgTime.text = DateTimeUtil.getTimeFormatText(
                Date(currentDataModel.msgTime * 1000)
            )
            // Forces the time label to the full screen width instead of its layout width.
            val layoutParams = binding.tvMsgTime.layoutParams
            layoutParams.width = ScreenUtil.getScreenWidth(context)
            binding.tvMsgTime.layoutParams = layoutParams
        }
    }

    /** 展示自己或他人撤回消息 */
    private fun bindRevokeData(currentDataModel: WeMessageModel) {
        if (currentDataModel.isRevoke != true) return
        val layoutParams = binding.tvRevokeMsg.layoutParams
        layoutParams.width = ScreenUtil.getScreenWidth(context)
        binding.tvRevokeMsg.layoutParams = layoutParams
        // Both bubble rows are hidden so that a view reused from a normal message shows only the
        // notice.
        binding.msgLeftItemView.visibility = View.GONE
        binding.msgRightItemView.visibility = View.GONE
        binding.tvRevokeMsg.visibility = View.VISIBLE
        // isSelf picks between the wording for the user's own revoke and the wording for someone
        // else's.
        binding.tvRevokeMsg.text = if (currentDataModel.isSelf == true) {
            ResourcesUtils.getStr(R.string.revoke_tips_you)
        } else {
            ResourcesUtils.getStr(R.string.revoke_tips_other)
        }
    }

    /** 展示消息左边（默认） */
    private fun bindLeftData(currentDataModel: WeMessageModel) {
        binding.msgRightItemView.visibility = View.GONE
        binding.msgLeftItemView.visibility = View.VISIBLE
        val nicknameView = binding.tvLeftNickName
        val avatarView = binding.ivLeftAvatar
        val userTagsView = binding.leftGameUserTags
        val chatBodyView = binding.chatLeftBody
        // The left bubble background and tint come from the shared body style. bindRightData
        // mirrors this with the right-side values.
        val chatBg = GameChatStyleManager.forGamePage.bodyStyle.leftBg
        val chatBgTint = GameChatStyleManager.forGamePage.bodyStyle.leftBgTint
        bindItemData(
            currentDataModel, nicknameView, avatarView, userTagsView, chatBodyView, chatBg,
            chatBgTint
        )
    }

    /** 展示消息右边 */
    private fun bindRightData(currentDataModel: WeMessageModel) {
        binding.msgLeftItemView.visibility = View.GONE
        binding.msgRightItemView.visibility = View.VISIBLE
        val nicknameView = binding.tvRightNickName
        val avatarView = binding.ivRightAvatar
        val userTagsView = binding.rightGameUserTags
        val chatBodyView = binding.chatRightBody
        val chatBg = GameChatStyleManager.forGamePage.bodyStyle.rightBg
        val chatBgTint = GameChatStyleManager.forGamePage.bodyStyle.rightBgTint
        bindItemData(
            currentDataModel, nicknameView, avatarView, userTagsView, chatBodyView, chatBg, chatBgTint
        )
    }

    /** 展示消息的标签、昵称、头像与气泡 */
    private fun bindItemData(
        currentDataModel: WeMessageModel,
        nicknameView: AppCompatTextView,
        avatarView: AvatarFrameView,
        userTagsView: GameUserTagsView,
        chatBodyView: FrameLayout,
        chatBg: Int,
        chatBgTint: Int
    ) {
        // If the message has no cloud custom data, nothing is bound, neither sender details nor
        // child, and the views keep what they showed before.
        currentDataModel.cloudCustomDataModel?.let { model ->
            model.sender?.let { user ->
                // 展示标签
                userTagsView.visibility = View.GONE
                // Tags appear only for group messages when the style enables them. bindDataToView
                // checks the same two conditions again.
                if (GameChatStyleManager.forGamePage.otherStyle.showUserTags && currentDataModel.isGroup == true) {
                    userTagsView.visibility = View.VISIBLE
                    userTagsView.bindDataToView(currentDataModel)
                }
                // 展示昵称
                nicknameView.visibility =
                    if (currentDataModel.isGroup == true) View.VISIBLE else View.GONE
                nicknameView.setTextSize(GameChatStyleManager.forGamePage.nickNameStyle.textSize)
                nicknameView.setTextColor(
                    ResourcesUtils.getColor(
                        GameChatStyleManager.forGamePage.nickNameStyle.textColor
                    )
                )
                nicknameView.text = user.nickname
                // The callback is looked up when the tap happens, so reassigning bindNicknameClick
                // later still takes effect.
                nicknameView.clickWithTrigger {
                    bindNicknameClick?.invoke(model)
                }
                // 展示头像
                avatarView.setUserInfo(user)
                avatarView.clickWithTrigger {
                    bindAvatarClick?.invoke(model)
                }
            }
            // The child is bound even when the sender is null, because this block sits outside the
            // sender branch.
            if (bindChildView != null) {
                bindChildView?.let { child ->
                    child.removeParent()
                    chatBodyView.removeAllViews()
                    chatBodyView.addView(child)
                    // 设置气泡
                    child.setBackgroundResource(chatBg)
                    // -1 means no tint. Setting the tint to null clears a tint left over from an
                    // earlier bind of a reused child.
                    if (chatBgTint != -1) {
                        child.backgroundTintList =
                            ColorStateList.valueOf(ResourcesUtils.getColor(chatBgTint))
                    } else {
                        child.backgroundTintList = null
                    }
                }
            }
        }
    }

    /**
     * Assumes any parent is a ViewGroup; the cast fails otherwise.
     */
    private fun View.removeParent() {
        parent?.let {
            (it as ViewGroup).removeView(this)
        }
    }
}
