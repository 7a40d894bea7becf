/*
 * Suspending call that sends the given parameter map to the mic prohibit endpoint and returns the
 * server's wrapped response. It gets the ApiService from RetrofitClient for BaseApp.baseUrl.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel
import java.util.HashMap

suspend fun hallMicProhibitRequest(params: Map<String, Any?>): BaseResponse<HallMicListModel> {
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
        // If this second lookup also throws, the exception is not caught and reaches the caller.
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // Errors from the request itself are not handled here and propagate to the calling coroutine.
    return apiService.hallMicProhibit(params)
}
