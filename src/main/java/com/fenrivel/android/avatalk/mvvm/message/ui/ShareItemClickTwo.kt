/*
 * Hands a non-empty route to the shared view model's share-route request; null or empty routes are
 * dropped.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

internal class ShareItemClickTwo(private val fragment: ServiceChatFragment) : (String?) -> Unit {
    override fun invoke(route: String?) {
        if (!route.isNullOrEmpty()) {
            fragment.mCommonSharedViewModel.getShareRoute(route)
        }
    }
}
