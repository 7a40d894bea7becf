/*
 * Wraps a successful share-invite payload in a ListModel marked as success and as a refresh, then
 * passes it to the optional callback. A null callback discards it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel

/**
 * 分享房间邀请-成功
 */
internal class ChatRoomShareSendInviteSuccess(
    private val callback: ((ListModel<Any>) -> Unit)?
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        callback?.invoke(
            ListModel(
                isSuccess = true,
                response = p1,
                isRefresh = true
            )
        )
    }
}
