/*
 * Fetches a feed message detail through a LoginService taken from RetrofitClient for
 * BaseApp.baseUrl. It first asks for the client with the flag false. Any Throwable from that call
 * or from the cast is logged, and the client is requested again with the flag true.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.world.model.FeedMessageDetail

suspend fun fetchFeedMessageDetail(params: HashMap<String, Any>): BaseResponse<FeedMessageDetail> {
    var service: LoginService

    val baseURL = BaseApp.baseUrl

    try {
        val retrofitClient = RetrofitClient.getInStance(
            false,
            LoginService::class.java,
            baseURL,
        )
        service = retrofitClient.service as LoginService
    } catch (e: Throwable) {
        // Log and request the client again with the flag set
        LogUtils.w(e)

        val retrofitClient = RetrofitClient.getInStance(
            true,
            LoginService::class.java,
            baseURL,
        )
        service = retrofitClient.service as LoginService
    }

    // Errors from getFeedMessageDetail itself are not caught here and propagate to the suspending
    // caller, as does a failure of the retry above.
    return service.getFeedMessageDetail(params)
}
