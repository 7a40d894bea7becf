/*
 * Fetches hall details by obtaining an ApiService for the base URL and returning the BaseResponse
 * of HallModel from getHallDetail.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

suspend fun httpHallDetailRequest(params: Map<String, Any?>): BaseResponse<HallModel> {
    val baseUrl = BaseApp.baseUrl
    var apiService: ApiService
    // Falls back to the alternate client instance when the default one fails
    try {
        // Because the cast is inside the try, a wrong service type also sends control to the
        // fallback.
        apiService =
            RetrofitClient.getInStance(false, ApiService::class.java, baseUrl)
                .service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        // There is no catch around this attempt, so its failure surfaces to the caller.
        apiService = RetrofitClient.getInStance(true, ApiService::class.java, baseUrl)
            .service as ApiService
    }
    return apiService.getHallDetail(params)
}
