/*
 * Sends a shield-friend request through UserInfoService and returns the server's BaseResponse. The
 * service comes from the RetrofitClient instance built for BaseApp.baseUrl, with a fallback
 * instance if the first attempt fails.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun shieldFriendRequest(params: HashMap<String, String>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // If the default instance can't provide the service, retry with getInStance(true, ...)
    val service =
        try {
            RetrofitClient.getInStance(
                false,
                UserInfoService::class.java,
                baseUrl
            )
                .service as UserInfoService
        } catch (e: Throwable) {
            // Any Throwable is caught here, including a failed cast, and logged as a warning. If
            // the fallback also throws, the error reaches the caller.
            LogUtils.w(e)
            RetrofitClient.getInStance(
                true,
                UserInfoService::class.java,
                baseUrl
            )
                .service as UserInfoService
        }
    // The params map is forwarded unchanged. Exceptions from the call itself are not caught here.
    return service.shieldFriend(params)
}
