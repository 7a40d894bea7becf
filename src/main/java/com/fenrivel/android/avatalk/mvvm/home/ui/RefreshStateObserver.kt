/*
 * Reacts to the home screen's refresh result. On success it signals the fragment's refresh
 * listener with true, but only when the current tab is on its first page. On failure it signals
 * false after one second.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.mvvm.home.viewmodel.VHomeViewModel

internal class RefreshStateObserver(
    private val model: VHomeViewModel,
    private val fragment: NewVHomeFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // The game tab checks newPartyPage, the same counter the party tab uses.
            if (model.mCurrentTab == "party" && model.newPartyPage == 1) {
                fragment.onRefreshListener?.invoke(true)

            }
            if (model.mCurrentTab == "game" && model.newPartyPage == 1) {
                fragment.onRefreshListener?.invoke(true)

            }
            if (model.mCurrentTab == "audio" && model.audioBookPage == 1) {
                fragment.onRefreshListener?.invoke(true)

            }
            if (model.mCurrentTab == "user" && model.userPage == 1) {
                fragment.onRefreshListener?.invoke(true)

            }
            // The event tab reads its page from the fragment's viewModel rather than from model.
            if (model.mCurrentTab == "event" && fragment.viewModel.eventPage == 1) {
                fragment.onRefreshListener?.invoke(true)

            }
        } else {
            fragment.smartRefreshLayout?.postDelayed({
                fragment.onRefreshListener?.invoke(false)

            }, 1000)
        }
    }
}
