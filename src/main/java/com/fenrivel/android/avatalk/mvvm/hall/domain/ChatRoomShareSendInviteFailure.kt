/*
 * Turns a failed share-invite network call into a ListModel that carries only the error message,
 * with isRefresh false, and hands it to the optional callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.response.NetworkException

/**
 * 分享房间邀请-失败
 */
internal class ChatRoomShareSendInviteFailure(
    private val callback: ((ListModel<Any>) -> Unit)?
) : Function1<NetworkException, Unit> {

    override fun invoke(it: NetworkException) {
        // If callback is null, the failure is dropped silently.
        callback?.invoke(
            ListModel(
                showError = it.errorMsg,
                isRefresh = false
            )
        )
    }
}
