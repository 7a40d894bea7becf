/*
 * Forwards a non-empty route to the shared view model like the other share handlers, but first
 * logs an analytics event whose source is a push notification.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager

internal class ShareItemClickThree(private val fragment: ServiceChatFragment) : (String?) -> Unit {
    override fun invoke(route: String?) {
        if (!route.isNullOrEmpty()) {
            ThinkDataManager.getInstance().onEvent("weco_receive_item", mapOf("source" to "push通知"))
            fragment.mCommonSharedViewModel.getShareRoute(route)
        }
    }
}
