/*
 * Reacts to the friend-request result using the refs filled by the click listener: on success it
 * sets the stored contact's status to 1 and redraws only that row, and on failure it shows the
 * server error in a long snackbar.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * 请求成功时更新联系人状态，失败时提示错误
 */
internal  class AddFriendResultObserver(
    private val contact: Ref.ObjectRef<Contacts>,
    private val contactIndex: Ref.IntRef,
    private val fragment: ConversationFragment
) : Lambda<Unit>(1), (ListModel<Any>) -> Unit {
    override fun invoke(model: ListModel<Any>) {
        if (model.isSuccess) {
            // Skips the redraw when no contact is stored or the index is negative.
            if (contact.element != null && contactIndex.element >= 0) {
                contact.element?.status = 1
                //改变朋友状态，不进行重新加载
                fragment.contactsFriedAdapter.notifyItemChanged(contactIndex.element)
            }

        } else {
            ToastUtil.showSnackLongMessage(
                fragment.binding.root,
                model.showError
            );
        }
    }
}
