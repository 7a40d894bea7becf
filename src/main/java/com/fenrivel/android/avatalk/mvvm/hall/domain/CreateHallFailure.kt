/*
 * Reports a failed hall creation to an optional three-argument callback as false, then the server
 * error code, then the error message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.response.NetworkException

/**
 * 创建直播间-失败
 */
internal class CreateHallFailure(
    private val callback: ((Boolean, Any?, String) -> Unit)?
) : Function1<NetworkException, Unit> {

    override fun invoke(it: NetworkException) {
        callback?.invoke(false, it.errCode, it.errorMsg)
    }
}
