/*
 * Suspending call that sends the parameter map to the set-mic-down endpoint and returns the
 * response with an untyped payload. The service is resolved against BaseApp.baseUrl.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.util.HashMap

suspend fun hallSetMicDownRequest(params: Map<String, Any?>): BaseResponse<Any> {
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
        // If this lookup also throws, the exception escapes to the caller.
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // Request failures are not caught here; they propagate to the coroutine caller.
    return apiService.hallMicSetDown(params)
}
