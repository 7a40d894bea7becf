/*
 * Routes taps and long presses on ServiceChatFragment's message list to fragment actions. A long
 * press opens a popup whose buttons are bound to separate action objects, and the pressed message
 * is then recorded on the fragment. Several handlers first check multi-select mode. In that mode a
 * tap updates the item's multi-select status instead of doing its usual action. Item taps run
 * through an ordered chain of checks that stops at the first one that handles the message. Link
 * cards lead to a share route, a cached banner jump or a web page.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import android.view.View

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.holder.MessageTextHolder
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.ChatUtil

import java.io.Serializable

/**
 * Every action object is built with this fragment, and some also receive this listener. The
 * listener reads and writes fragment state directly.
 */
class ServiceChatItemClickListener(
    private val fragment: ServiceChatFragment
) : MessageLayout.OnItemLongClickListener {
    override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
        // 多选模式下长按不生效
        if (fragment.isMultiSelectMode()) {
            return
        }
        // Each long press builds a new popup and new action objects, all bound to this message.
        // The revoke action gets position minus one, so a press at position 5 passes 4.
        val popWindow = MessageLongClickPopup(fragment.context, messageInfo)
        // 回复
        popWindow.onReplyClickListener = ShowReplyPreviewAction(this, fragment)
        // 撤回
        popWindow.onRevokeClickListener = RevokeMessageAction(fragment, position - 1, messageInfo)
        // 复制
        popWindow.onCopyClickListener = CopyMessageAction(fragment, messageInfo)
        // 多选
        popWindow.onMultiSelectClickListener = EnableMultiSelectAction(fragment)
        // 删除
        popWindow.onDeleteClickListener = DeleteMessageAction(messageInfo, fragment)
        // 转发
        popWindow.onForwardClickListener = ForwardSingleMessageAction(fragment)
        // 多语言翻译
        popWindow.onMultiTranslationClickListener =
                TranslateMessageAction(fragment, this)
        popWindow.show(view, fragment.offsetY, "im消息")

        // 长按其实是选中了这条消息，保存选中消息实例
        fragment.selectedPosition = position
        fragment.selectedMessageInfo = messageInfo
    }

    override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // 多选模式下，将消息加入多选队列
        if (fragment.isMultiSelectMode()) {
            fragment.setAdapterMultiStatus(messageInfo, position)
            return
        }

        // Opens the sender's profile unless ChatUtil.isService is true and StringUtils.isNumeric
        // is false for the sender id. In that one case nothing happens.
        if (!ChatUtil.isService(messageInfo?.fromUser) ||
            StringUtils.isNumeric(messageInfo?.fromUser)
        ) {
            UserInfoNav.navToUserInfoPage(
                fragment.context,
                messageInfo?.fromUser,
                "单聊"
            )
        }
    }

    override fun onMessageItemClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // The reply check runs before the multi-select check, so tapping a reply message scrolls
        // to the quoted message even in multi-select mode. The message is stored in
        // ReplyInfoManager first, and then scrollToReply runs.
        if (fragment.isReplyMsg(messageInfo)) {
            ReplyInfoManager.replyMsg = messageInfo
            fragment.scrollToReply()
            return
        }
        if (fragment.isMultiSelectMode()) {
            fragment.setAdapterMultiStatus(messageInfo, position)
            return
        }
        //打印消息自定义数据
        fragment.printCustomInfo(messageInfo)
        // Each of the three checks gets its own click handler. As soon as one returns true, the
        // method stops, so the later checks and the type 129 branch never run. Their order decides
        // which one wins.
        if (fragment.checkIsShareMessage(messageInfo, ShareItemClickOne(fragment))) {
            return
        }
        if (fragment.checkIsActivityImNoticeMessage(
                messageInfo,
                ShareItemClickTwo(fragment)
            )
        ) {
            return
        }
        if (fragment.checkIsADNoticeMessage(messageInfo, ShareItemClickThree(fragment))) {
            return
        }

        // A message of type 129 is put into a Bundle as a Serializable under "message_info" and
        // navigated with the forward history action. If nav() returns null, nothing happens.
        if (messageInfo?.msgType == 129) {
            val bundle = Bundle()
            bundle.putSerializable("message_info", messageInfo as Serializable?)
            fragment.nav()
                ?.navigateRunCatching(
                    R.id.action_single_chat_fragment_to_char_forward_history_fragment,
                    bundle
                )
            return
        }

    }

    /**
     * 活动
     */
    override fun activeClickEvent(uid: String?) {}

    /**
     * 勋章信息
     */
    override fun onMedalIconClick(uid: String?) {}

    /**
     * 魅力
     */
    override fun charmClickEvent(uid: String?) {}

    /**
     * 财富
     */
    override fun wealthClickEvent(uid: String?) {}

    /**
     * Returns true while multi-select mode is on and false otherwise.
     */
    override fun onInviteChatroomClick(
        view: View?,
        position: Int,
        messageInfo: MessageInfo?
    ): Boolean {
        // 多选模式下不响应点击
        return fragment.isMultiSelectMode()
    }

    override fun onPhotoClick(previewImgPath: String, isOriginImg: Boolean) {
        FullScreenPhotoActivity.start(fragment.context, previewImgPath, isOriginImg)
        // 标记不需要滚动到底部
        fragment.mViewModel.needScrollEnd = false
    }

    override fun onNobleIconClick() {
        AppJumpHelper.subscribeNoble(fragment.requireActivity(), "语聊房弹窗")
    }

    override fun onFansTagClick() {

    }

    override fun onLinkCardClick(shareToken: String?, shareUrl: String?) {
        // apply returns shareToken itself, so the elvis branch runs only when shareToken is null.
        // With a token, only Web3 users trigger getShareRoute with the token and shareUrl, and
        // other users get no action.
        shareToken?.apply {
            with(fragment) {
                if (UserInfoManager.getInstance().isWeb3User) {
                    mCommonSharedViewModel.getShareRoute(shareToken, requestData = shareUrl)
                }
            }
        } ?: with(fragment) {
            this@ServiceChatItemClickListener.apply {
                // Without a token, a banner cached for shareUrl is used first and opened with
                // jumpAction. Only when no banner is cached is shareUrl opened in WebViewActivity,
                // with empty strings for the other two arguments.
                MessageTextHolder.getBannerByUrlCached(shareUrl)?.apply {
                    AppJumpHelper.jumpAction(activity, this)
                } ?: run {
                    WebViewActivity.startUrl(context, "", shareUrl, "")
                }
            }
        }
    }
}
