/*
 * Sends the given parameters through ApiService's hallMicInviteUp call and returns its
 * BaseResponse, choosing the client the same way as the other request functions here.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun httpHallInviteMicUpRequest(params: Map<String, Any?>): BaseResponse<Any?> {
    val baseUrl = BaseApp.baseUrl
    var apiService: ApiService
    // Falls back to the alternate client instance when the default one fails
    try {
        // A throw from getInStance or from the cast is logged, and the true-flag instance is used
        // instead.
        apiService =
            RetrofitClient.getInStance(false, ApiService::class.java, baseUrl)
                .service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        // Failures in this second lookup are not caught.
        apiService = RetrofitClient.getInStance(true, ApiService::class.java, baseUrl)
            .service as ApiService
    }
    return apiService.hallMicInviteUp(params)
}
