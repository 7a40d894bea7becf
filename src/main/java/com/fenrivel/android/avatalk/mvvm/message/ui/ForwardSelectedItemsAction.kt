/*
 * Wraps forwarding of the adapter's currently selected messages as a no-argument callback.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

class ForwardSelectedItemsAction(private val fragment: GroupChatFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.showForwardSelectListDialog(fragment.mAdapter.selectedItem, true)
    }
}
