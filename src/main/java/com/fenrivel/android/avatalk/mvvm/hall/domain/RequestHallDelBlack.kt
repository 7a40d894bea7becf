/*
 * Builds an ApiService from RetrofitClient for BaseApp.baseUrl, with a single second attempt using
 * the other flag, and returns the hallDelBlack response unchanged to the suspending caller.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun requestHallDelBlack(params: Map<String, Any?>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client setup when the default one fails
    val service = try {
        // The cast sits inside the try, so a ClassCastException also triggers the second attempt.
        RetrofitClient.getInStance(
            false,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    } catch (ex: Throwable) {
        // The first failure is only logged, and any throwable from the second attempt propagates.
        LogUtils.w(ex)
        RetrofitClient.getInStance(
            true,
            ApiService::class.java,
            baseUrl
        ).service as ApiService
    }
    // Errors from the request itself are not caught here.
    return service.hallDelBlack(params)
}
