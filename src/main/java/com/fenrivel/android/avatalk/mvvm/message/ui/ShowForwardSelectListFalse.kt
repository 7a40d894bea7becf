/*
 * Opens the forward dialog for the adapter's selected messages, read at invocation time, with
 * false as the flag.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

internal class ShowForwardSelectListFalse(private val fragment: ServiceChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.showForwardSelectListDialog(fragment.mAdapter.selectedItem, false)
    }
}
