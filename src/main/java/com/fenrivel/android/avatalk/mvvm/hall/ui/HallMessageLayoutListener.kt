/*
 * Routes taps and long presses in the hall message list to the hosting HallFragment and its view
 * models. Taps on fan tags, avatars, medals, level badges and the noble icon open a dialog or page
 * from the fragment's context. A long press builds a popup whose callbacks revoke, copy, delete,
 * report or translate the pressed message through groupViewModel and textTranslationViewModel.
 * Handlers read fragment state when the event fires, and those calling requireActivity throw if
 * the fragment is detached.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.HallFansDialogFragment
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage
import com.fenrivel.android.avatalk.mvvm.medal.ui.MedalActivity
import com.fenrivel.android.avatalk.mvvm.message.ui.dialog.MessageLongClickPopup
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.im.uikit.component.message.MessageLayout
import com.fenrivel.android.im.uikit.model.MessageInfo

class HallMessageLayoutListener(private val fragment: HallFragment) : MessageLayout.OnItemLongClickListener {
    override fun onFansTagClick() {
        // The `!!` on the next lines relies on this check and on hallId staying non-null between
        // the two reads.
        if (fragment.hallId == null) return
        // The dialog is shown only when the context is a FragmentActivity; its
        // supportFragmentManager hosts it under the tag "fans_status".
        if (fragment.context is FragmentActivity) {
            HallFansDialogFragment(fragment.hallId!!).show(fragment.requireActivity().supportFragmentManager, "fans_status")
        }
    }

    override fun onMessageItemClick(view: View, position: Int, messageInfo: MessageInfo?) {}

    override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo?) {
        // A null message is ignored; fromUser is passed on unchecked.
        messageInfo?.let {
            fragment.onClickUserIcon(messageInfo.fromUser)
        }
    }

    override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo?) {
        val messagePopup = MessageLongClickPopup(fragment.context, messageInfo, 1)
        // Revoke and copy forward messageInfo even when it is null, while delete and report skip a
        // null message.
        messagePopup.onRevokeClickListener = {
            fragment.groupViewModel.revokeMessage(position, messageInfo)
        }
        messagePopup.onCopyClickListener = {
            fragment.groupViewModel.copyMessage(messageInfo)
        }
        messagePopup.onDeleteClickListener = {
            messageInfo?.let {
                // deleteMessageList takes a list, so the single message is wrapped in a
                // one-element mutable list.
                fragment.groupViewModel.deleteMessageList(mutableListOf(messageInfo))
            }
        }
        messagePopup.onReportClickListener = {
            messageInfo?.let {
                fragment.messageStartReport(messageInfo)
            }
        }
        // Translation works on the message the popup hands back, not on the messageInfo captured
        // here.
        messagePopup.onMultiTranslationClickListener = { info ->
            info?.let {
                val messageFrom = fragment.getMessageText(info)
                // A message with no extractable text is skipped and never marked as translating.
                if (messageFrom != null) {
                    LogUtils.i("TranslationTag", "翻译内容:" + messageFrom)
                    // The row is marked as translating before the request, and the callback then
                    // replaces that state with success or failure at the same position.
                    fragment.updateMessageTranslating(info, position)
                    fragment.textTranslationViewModel?.translateText(messageFrom) { listModel ->
                        if (listModel.isSuccess) {
                            val response = listModel.response?.translate
                            // A successful call that carries no translate text is shown as a
                            // failure.
                            if (response == null) {
                                fragment.updateMessageTranslationFailure(info, position)
                            } else {
                                fragment.updateMessageTranslationSuccess(response, info, position)
                            }
                        } else fragment.updateMessageTranslationFailure(info, position)
                    }
                }
            }
        }
        messagePopup.show(view, -100, "厅")
    }

    override fun onPhotoClick(previewImgPath: String, isOriginImg: Boolean) {}

    override fun onMedalIconClick(uid: String?) {
        // The medal wall opens for whatever uid arrives, including null.
        MedalActivity.start(fragment.context, "medal_wall", uid, "语聊房消息")
    }

    /**
     * The uid is ignored; each level badge opens the grow-system page for its own level type.
     */
    override fun wealthClickEvent(uid: String?) {
        GrowSystemPage.startTo(fragment.context, Constants.LevelUpgrade.TYPE_WEALTH)
    }

    override fun activeClickEvent(uid: String?) {
        GrowSystemPage.startTo(fragment.context, Constants.LevelUpgrade.TYPE_ACTIVE)
    }

    override fun charmClickEvent(uid: String?) {
        GrowSystemPage.startTo(fragment.context, Constants.LevelUpgrade.TYPE_CHARM)
    }

    override fun onNobleIconClick() {
        AppJumpHelper.subscribeNoble(fragment.requireActivity(), "语聊房弹窗")
    }

    override fun onLinkCardClick(shareToken: String?, shareUrl: String?) {}

    override fun onInviteChatroomClick(view: View, position: Int, messageInfo: MessageInfo?): Boolean {
        return false
    }
}
