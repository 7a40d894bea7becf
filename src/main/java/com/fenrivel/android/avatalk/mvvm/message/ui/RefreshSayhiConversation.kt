/*
 * Re-reads the IM conversation for the fragment's say-hi contact, keyed as c2c_ plus the contact's
 * uid, stores it on the contact, and redraws that row on the main thread; nothing happens when
 * there is no contact or no conversation.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 重新查询sayhi联系人的会话，查到后在主线程刷新对应条目
 */
internal suspend  fun CoroutineScope.refreshSayhiConversation(fragment: ConversationFragment) {
    val contacts = fragment.sayhiData ?: return
    val sayHiConversation = fragment.mContactListViewModel.queryIMConversation("c2c_"+ contacts.uid)
    if (sayHiConversation != null) {
        contacts.conversation = sayHiConversation
        launch(Dispatchers.Main) {
            // The index is checked against the current item count, so a stale sayhiIndex is
            // skipped rather than passed out of range.
            if (fragment.contactsFriedAdapter.itemCount > 0 && fragment.sayhiIndex >= 0 && fragment.sayhiIndex < fragment.contactsFriedAdapter.itemCount) {
                fragment.contactsFriedAdapter.notifyItemChanged(fragment.sayhiIndex)
            }
        }
    }
}
