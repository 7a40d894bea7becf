/*
 * Submits an invite code through UserInfoService, resolved from the RetrofitClient instance for
 * BaseApp.baseUrl, and returns the server's BaseResponse.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun submitInviteCodeRequest(inviteCode: String): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // If the default instance can't provide the service, retry with getInStance(true, ...)
    val service =
        try {
            RetrofitClient.getInStance(false, UserInfoService::class.java, baseUrl)
                .service as UserInfoService
        } catch (e: Throwable) {
            // Any Throwable from building or casting the first service is logged before the
            // fallback. A second failure propagates to the caller.
            LogUtils.w(e)
            RetrofitClient.getInStance(true, UserInfoService::class.java, baseUrl)
                .service as UserInfoService
        }
    // The code is sent as a one-entry map under the key invite_code. An empty string is passed
    // through unchanged.
    val params = mapOf("invite_code" to inviteCode)
    return service.submitInviteCode(params)
}
