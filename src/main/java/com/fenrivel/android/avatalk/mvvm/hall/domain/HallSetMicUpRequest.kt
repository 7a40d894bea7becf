/*
 * Suspending call that sends the parameter map to the set-mic-up endpoint and returns the response
 * with an untyped payload. The service is resolved against BaseApp.baseUrl.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.util.HashMap

suspend fun hallSetMicUpRequest(params: Map<String, Any?>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    val apiService: ApiService = try {
        RetrofitClient.getInStance(
            false,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    } catch (e: Throwable) {
        // Retry with the alternate client if the default one fails
        LogUtils.w(e)
        // An exception from this lookup is not caught and reaches the caller.
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // Request failures are not caught here and propagate to the calling coroutine.
    return apiService.hallMicSetUp(params)
}
