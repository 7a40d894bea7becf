/*
 * Sends the welcome-text edit through ApiService at the app's base URL, passing the parameters
 * unchanged, and returns the response as it comes back.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * 修改欢迎词函数
 */
internal suspend fun hallEditWelcomeRequest(params: Map<String, Any?>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // If fetching the client with false throws, or the cast fails, the throwable is logged and the
    // client is fetched again with true; a throw there reaches the caller.
    val service = runCatching {
        RetrofitClient.getInStance(
            false, ApiService::class.java, baseUrl
        ).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    return service.hallEditWelcome(params)
}
