/*
 * Fetches hall-name data by building an ApiService from RetrofitClient for the app's base URL and
 * forwarding the parameter map, unchanged, to its hallName call.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel

suspend fun hallNameRequest(params: Map<String, Any?>): BaseResponse<HallNameModel> {
    val baseUrl = BaseApp.baseUrl
    // If getting the client with false throws, the throwable is logged and a second client is
    // requested with true. A failure there, or in the call itself, propagates to the caller.
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.hallName(params)
}
