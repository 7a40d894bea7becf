/*
 * Routes taps and long-presses on group chat message rows to actions on the owning fragment. While
 * multi-select mode is on, long-presses are ignored, invite clicks report true, and avatar or
 * plain item taps toggle the row's selection instead of opening anything. A long-press builds a
 * popup whose callbacks reply, revoke, copy, start selection, forward, delete or translate through
 * the fragment, its adapter and its view models. An item tap tries reply scrolling, then share
 * messages, then notice messages, then merged-forward history, and stops at the first that
 * applies.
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
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.holder.MessageTextHolder
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.MessageInfo

import java.io.Serializable

/**
 * Keeps no state of its own; every decision reads live state from the fragment, such as whether
 * multi-select mode is on.
 */
class GroupChatMessageItemListener(private val fragment: GroupChatFragment) :
    MessageLayout.OnItemLongClickListener {

    override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo?) {
        if (fragment.isMultiSelectMode()) {
            return
        }
        val popup =
            MessageLongClickPopup(fragment.context, messageInfo).apply {
                // Hides the soft keyboard first. When the popup passes a message, the reply bar is
                // bound to it and shown; a null message hides the bar instead.
                onReplyClickListener = {
                    fragment.mChatInputDetector?.callFromEmotionInputDetector = false
                    fragment.mChatInputDetector?.performSoftKeyboardVisible(false, 0)
                    if (it != null) {
                        val replyInfo = ReplyInfoManager.buildReplyInfo(it)
                        // Closing the bar calls resetReplyView, and tapping it scrolls to the
                        // quoted message through scrollToReply.
                        fragment.binding.chatInputLayout.viewReplyContent?.apply {
                            closeReplyListener = fragment::resetReplyView
                            itemReplyListener = fragment::scrollToReply
                            visibility = View.VISIBLE
                            data = replyInfo
                        }
                    } else {
                        fragment.binding.chatInputLayout.viewReplyContent?.visibility = View.GONE
                    }
                }
                onRevokeClickListener = {
                    fragment.mViewModel.revokeMessage(position, messageInfo)
                }
                onCopyClickListener = {
                    fragment.copyMessage(messageInfo)
                }
                // Turns on multi-select and pre-checks the pressed message by its msgID.
                // notifyDataSetChanged then redraws every row so the selection state shows on all
                // of them.
                onMultiSelectClickListener = {
                    fragment.enableMultiSelectMode(true, it)
                    fragment.mAdapter.setItemChecked(it?.timMessage?.msgID ?: "", true)
                    fragment.mAdapter.notifyDataSetChanged()
                }
                onForwardClickListener = {
                    it?.let { bean ->
                        fragment.showForwardSelectListDialog(listOf(bean), true)
                    }
                }
                // Deletes the message the long-press was made on, not the popup's callback
                // argument.
                onDeleteClickListener = {
                    messageInfo?.let { bean ->
                        fragment.mViewModel.deleteMessageList(listOf(bean))
                    }
                }
                onMultiTranslationClickListener = {
                    it?.let { bean ->
                        val message = fragment.getMessageText(bean)
                        // Only messages with extractable text are translated. The row is marked as
                        // translating before the request, and the callback ends that state with
                        // success or failure.
                        message?.let {
                            fragment.updateMessageTranslating(bean)
                            fragment.textTranslationViewModel?.translateText(it) { result ->
                                if (result.isSuccess) {
                                    val response = result.response
                                    if (response != null) {
                                        fragment.updateMessageTranslationSuccess(
                                            response.translate,
                                            bean
                                        )
                                    } else {
                                        fragment.updateMessageTranslationFailure(bean)
                                    }
                                } else {
                                    fragment.updateMessageTranslationFailure(bean)
                                }
                            }
                        }
                    }
                }
            }
        // Anchors the popup to the pressed view, shifted by the fragment's offsetY.
        popup.show(view, fragment.offsetY, "im消息")
    }

    override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo?) {
        if (fragment.isMultiSelectMode()) {
            fragment.setAdapterMultiStatus(messageInfo, position)
            return
        }
        UserInfoNav.navToUserInfoPage(fragment.context, messageInfo?.fromUser, "语聊房")
    }

    override fun onMessageItemClick(view: View, position: Int, messageInfo: MessageInfo?) {
        // Order matters: a reply message is checked before multi-select mode, so tapping a quote
        // still scrolls even while selecting.
        if (fragment.isReplyMsg(messageInfo)) {
            // scrollToReply takes no argument, so the target goes through the shared
            // ReplyInfoManager.replyMsg before the call.
            ReplyInfoManager.replyMsg = messageInfo
            fragment.scrollToReply()
        } else if (fragment.isMultiSelectMode()) {
            fragment.setAdapterMultiStatus(messageInfo, position)
        } else {
            fragment.printCustomInfo(messageInfo)
            // When this check returns true, the tap ends here; its callback requests a share route
            // only for a non-empty path.
            if (fragment.checkIsShareMessage(messageInfo) { routePath: String? ->
                    if (!routePath.isNullOrEmpty()) {
                        fragment.mCommonSharedViewModel.getShareRoute(routePath)
                    }
                }
            ) {
                return
            }
            // Same pattern for notice messages, checked only after the share check has declined
            // the message.
            if (fragment.checkIsActivityImNoticeMessage(messageInfo) { routePath: String? ->
                    if (!routePath.isNullOrEmpty()) {
                        fragment.mCommonSharedViewModel.getShareRoute(routePath)
                    }
                }
            ) {
                return
            }
            // 129: merged forward message, opens the forward history page
            if (messageInfo?.msgType == 129) {
                fragment.onMergeItemClick?.invoke(messageInfo)
                // The full message is passed to the history page under the message_info key; if
                // nav() returns null, no navigation happens.
                val forwardHistoryExt = Bundle()
                forwardHistoryExt.putSerializable("message_info", messageInfo as Serializable)
                fragment.nav()?.navigateRunCatching(
                    R.id.action_group_chat_fragment_to_char_forward_history_fragment,
                    forwardHistoryExt
                )
                return
            }
        }
    }

    /**
     * Does nothing but report whether multi-select mode is on.
     */
    override fun onInviteChatroomClick(view: View, position: Int, messageInfo: MessageInfo?): Boolean {
        if (fragment.isMultiSelectMode()) {
            return true
        }
        return false
    }

    override fun onPhotoClick(previewImgPath: String, isOriginImg: Boolean) {
        FullScreenPhotoActivity.start(fragment.context, previewImgPath, isOriginImg)
        fragment.mViewModel.needScrollEnd = false
    }

    override fun onNobleIconClick() {
        AppJumpHelper.subscribeNoble(fragment.requireActivity(), "语聊房弹窗")
    }

    override fun wealthClickEvent(uid: String) {
    }

    override fun activeClickEvent(uid: String) {
    }

    override fun charmClickEvent(uid: String) {
    }

    override fun onMedalIconClick(uid: String) {
    }

    override fun onFansTagClick() {
    }

    override fun onLinkCardClick(shareToken: String?,shareUrl: String?) {
        // A share token is resolved into a route only for Web3 users, with the URL sent as request
        // data; for other users the click does nothing.
        if (shareToken != null) {
            if (UserInfoManager.getInstance().isWeb3User) {
                fragment.mCommonSharedViewModel.getShareRoute(shareToken, requestData = shareUrl)
            }
        }else{
            // Without a token, a banner cached for this URL is opened through AppJumpHelper;
            // otherwise the URL loads in a web view with the other two string arguments empty.
            val bannerCachedByUrl = MessageTextHolder.getBannerByUrlCached(shareUrl)
            if (bannerCachedByUrl != null) {
                AppJumpHelper.jumpAction(fragment.activity, bannerCachedByUrl)
            } else {
                WebViewActivity.startUrl(fragment.context, "", shareUrl, "")
            }
        }
    }

}
