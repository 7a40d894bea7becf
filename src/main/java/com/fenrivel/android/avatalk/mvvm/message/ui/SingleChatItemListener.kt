/*
 * Routes clicks and long-presses from the single-chat message list to SingleChatFragment, its view
 * model, its adapter and its shared view model. A long-press hides the soft keyboard. Outside
 * multi-select mode it then opens a MessageLongClickPopup whose callbacks reply, revoke, copy,
 * multi-select, delete, forward or translate, and it records the pressed position and message on
 * the fragment. While multi-select mode is on, avatar and item taps toggle selection instead of
 * navigating. An item tap is checked for a reply jump, then multi-select, then a share message,
 * then an activity notice, then the message type, and it stops at the first check that applies.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.component.message.holder.MessageTextHolder
import com.fenrivel.android.im.uikit.manager.ReplyInfoManager
import com.fenrivel.android.im.uikit.model.CustomMsgGift
import com.fenrivel.android.im.uikit.model.MessageInfo
import java.io.Serializable

class SingleChatItemListener(private val fragment: SingleChatFragment) :
    MessageLayout.OnItemLongClickListener {
    override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // The keyboard is dismissed before the multi-select check, so a long-press hides it even
        // when no popup follows.
        fragment.mChatInputDetector?.callFromEmotionInputDetector = false
        fragment.mChatInputDetector?.performSoftKeyboardVisible(false, 0)
        if (fragment.isMultiSelectMode()) {
            return
        }
        val popup = MessageLongClickPopup(fragment.context, messageInfo)
        // A non-null message fills the reply preview above the input and wires its close and tap
        // actions. A null message only hides the preview.
        popup.onReplyClickListener = { messageInfo ->
            if (messageInfo != null) {
                val replyInfo = ReplyInfoManager.buildReplyInfo(messageInfo)
                fragment.binding.chatInputLayout.viewReplyContent?.closeReplyListener = {
                    fragment.resetReplyView()
                }
                fragment.binding.chatInputLayout.viewReplyContent?.itemReplyListener = {
                    fragment.scrollToReply()
                }
                fragment.binding.chatInputLayout.viewReplyContent?.visibility = View.VISIBLE
                fragment.binding.chatInputLayout.viewReplyContent?.data = replyInfo
            } else {
                fragment.binding.chatInputLayout.viewReplyContent?.visibility = View.GONE
            }
        }
        // The view model receives the position minus one, not the raw adapter position.
        popup.onRevokeClickListener = {
            fragment.mViewModel.revokeMessage(position - 1, messageInfo)
        }
        popup.onCopyClickListener = {
            fragment.copyMessage(messageInfo)
        }
        // Turns on multi-select with the pressed message, marks it checked by its msgID (an empty
        // string if it has none), and redraws the whole list so every item shows its selection
        // state.
        popup.onMultiSelectClickListener = {
            fragment.enableMultiSelectMode(true, it)
            fragment.mAdapter.setItemChecked(it?.timMessage?.msgID ?: "", true)
            fragment.mAdapter.notifyDataSetChanged()
        }
        popup.onDeleteClickListener = {
            messageInfo?.let { fragment.mViewModel.deleteMessageList(listOf(it)) }
        }
        popup.onForwardClickListener = {
            it?.let { fragment.showForwardSelectListDialog(listOf(it), true) }
        }

        // Nothing happens if the message has no extractable text; otherwise the item is marked as
        // translating before the request starts.
        popup.onMultiTranslationClickListener = {
            if (it != null) {
                val text = fragment.getMessageText(it)
                if (text != null) {
                    fragment.updateMessageTranslating(it)
                    fragment.textTranslationViewModel?.translateText(text) { result ->
                        if (result.isSuccess) {
                            val response = result.response
                            if (response != null) {
                                fragment.updateMessageTranslationSuccess(response.translate, it)
                            } else {
                                fragment.updateMessageTranslationFailure(it)
                            }
                        } else {
                            fragment.updateMessageTranslationFailure(it)
                        }
                    }
                }
            }
        }
        // The position and message are stored after the popup is shown, for the fragment to use
        // later.
        popup.show(view, fragment.offsetY, "im消息")
        fragment.selectedPosition = position
        fragment.selectedMessageInfo = messageInfo
    }

    override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        if (fragment.isMultiSelectMode()) {
            fragment.setAdapterMultiStatus(messageInfo, position)
        } else {
            UserInfoNav.navToUserInfoPage(fragment.context, messageInfo?.fromUser, "单聊")
        }
    }

    override fun onMessageItemClick(view: View?, position: Int, messageInfo: MessageInfo?) {
        // The reply check runs before the multi-select check, so tapping a reply jumps to its
        // source even in multi-select mode.
        if (fragment.isReplyMsg(messageInfo)) {
            ReplyInfoManager.replyMsg = messageInfo
            fragment.scrollToReply()
            return
        }
        if (fragment.isMultiSelectMode()) {
            fragment.setAdapterMultiStatus(messageInfo, position)
            return
        }

        fragment.printCustomInfo(messageInfo)

        // Each check returns true when it has taken the message. Its callback requests a share
        // route only for a non-empty room value, and later branches run only when both checks
        // return false.
        if (!fragment.checkIsShareMessage(messageInfo) { currentRoom ->
                if (!currentRoom.isNullOrEmpty()) {
                    fragment.mCommonSharedViewModel.getShareRoute(currentRoom)
                }
            }) {
            if (!fragment.checkIsActivityImNoticeMessage(messageInfo) { currentRoom ->
                    if (!currentRoom.isNullOrEmpty()) {
                        fragment.mCommonSharedViewModel.getShareRoute(currentRoom)
                    }
                }) {
                val msgType = messageInfo?.msgType
                // A null message, or a type other than 128 or 129, falls through with no action.
                if (messageInfo != null && msgType == 128) {
                    // Custom message: play the gift animation for gift payloads
                    val customModel = fragment.mViewModel.messageToCustomModel(messageInfo.timMessage)
                    val data = customModel?.data
                    // The animation plays only when the custom payload's type is "GIFT" and its
                    // data really is a CustomMsgGift.
                    if (data != null && customModel.type == "GIFT" && data is CustomMsgGift) {
                        val chatBigGiftMessage = fragment.buildPartyReceiveGift(data)
                        fragment.showGiftAnimation(chatBigGiftMessage)
                    }
                } else if (messageInfo != null && msgType == 129) {
                    // Merged forward message: open the forwarded history
                    fragment.onMergeItemClick?.invoke(messageInfo)

                    val bundle =  Bundle()
                    bundle.putSerializable("message_info", messageInfo as Serializable)
                    fragment.nav()?.navigateRunCatching(R.id.action_single_chat_fragment_to_char_forward_history_fragment, bundle)
                }
            }
        }
    }

    override fun onInviteChatroomClick(
        view: View?,
        position: Int,
        messageInfo: MessageInfo?
    ): Boolean {
        // Returns true only while multi-select mode is on, and false otherwise.
        if (fragment.isMultiSelectMode()) {
            return true
        }
        return false
    }

    override fun onFansTagClick() {
    }

    override fun onPhotoClick(previewImgPath: String, isOriginImg: Boolean) {
        FullScreenPhotoActivity.start(
            fragment.context,
            previewImgPath,
            isOriginImg
        )
        // Clears needScrollEnd right after opening the full-screen photo preview.
        fragment.mViewModel.needScrollEnd = false
    }

    override fun onNobleIconClick() {
        AppJumpHelper.subscribeNoble(fragment.requireActivity(), "语聊房弹窗")
    }

    override fun activeClickEvent(uid: String?) {
    }

    override fun onMedalIconClick(uid: String?) {
    }

    override fun onLinkCardClick(
        shareToken: String?,
        shareUrl: String?
    ) {
        // A share token takes priority and is resolved together with the URL. Without one, a
        // cached banner for the URL is used if present, and otherwise the URL opens in the web
        // view with empty strings for the other arguments.
        if (shareToken != null) {
            fragment.mCommonSharedViewModel.getShareRoute(shareToken, requestData = shareUrl)
        } else {
            val banner = MessageTextHolder.getBannerByUrlCached(shareUrl)
            if (banner != null) {
                AppJumpHelper.jumpAction(fragment.activity, banner)
            } else {
                WebViewActivity.startUrl(fragment.context, "", shareUrl, "")
            }
        }
    }

    override fun wealthClickEvent(uid: String?) {
    }

    override fun charmClickEvent(uid: String?) {
    }
}
