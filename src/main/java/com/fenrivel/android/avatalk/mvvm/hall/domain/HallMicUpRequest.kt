/*
 * Suspending call that posts the given parameter map to the mic up endpoint and returns the
 * wrapped HallMicListModel response. The ApiService comes from RetrofitClient for BaseApp.baseUrl.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel
import java.util.HashMap

suspend fun hallMicUpRequest(params: Map<String, Any?>): BaseResponse<HallMicListModel> {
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
        // A failure of this second lookup is not caught and propagates out of the function.
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // Exceptions from the request itself are left to the calling coroutine to handle.
    return apiService.hallMicUp(params)
}
