/*
 * Opens a chat dialog for the selected ChatInfo. HallGuideActionManager is paused while the dialog
 * is shown. When the dialog is dismissed, the message group is refreshed and the manager starts
 * again.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.chatroom.ui.ChatDialogFragment
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGuideActionManager
import com.fenrivel.android.im.uikit.model.ChatInfo

class ChatInfoSelectHandler (val fragment: HallFragment): (ChatInfo) -> Unit {
    override fun invoke(conversationInfo: ChatInfo) {
        val chatDialog = ChatDialogFragment(conversationInfo)
        chatDialog.onDismissCallback = {
            fragment.initMessageGroup()
            HallGuideActionManager.instance.start()
        }
        // The cancel call comes before showNow, so the guide stays stopped while the dialog is up.
        // Only the dismiss callback restarts it.
        HallGuideActionManager.instance.cancel()
        chatDialog.showNow(fragment.parentFragmentManager, "ChatDialogFragment")
    }
}
