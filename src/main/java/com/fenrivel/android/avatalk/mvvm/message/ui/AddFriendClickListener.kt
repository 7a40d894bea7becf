/*
 * Records the tapped position and contact in refs shared with the result observer, then sends a
 * friend request for that contact's uid; a null contact is ignored.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class AddFriendClickListener(
    private val contactIndex: Ref.IntRef,
    private val contact: Ref.ObjectRef<Contacts>,
    private val fragment: ConversationFragment
) : Lambda<Unit>(2), (Int, Contacts?) -> Unit {
    override fun invoke(pos: Int, data: Contacts?) {
        if (data != null) {

            // Set before the request so the result observer knows which row to update.
            contactIndex.element = pos
            contact.element = data

            //发起添加好友请求
            fragment.mUserInfoViewModel.addFriend(data.uid)
        }
    }
}
