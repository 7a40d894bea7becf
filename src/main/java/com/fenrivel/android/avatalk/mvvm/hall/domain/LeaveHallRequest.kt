/*
 * Posts the parameters to ApiService.outOfHall and returns its untyped BaseResponse.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun leaveHallRequest(params: Map<String, Any?>): BaseResponse<Any?> {
    val baseUrl = BaseApp.baseUrl

    // Same fallback as the other requests: a failure with reset = false is logged, then the client
    // is rebuilt with reset = true. A second failure propagates to the caller.
    val service = runCatching {
        RetrofitClient.getInStance(reset = false, ApiService::class.java, baseUrl).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(reset = true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.outOfHall(params)
}
