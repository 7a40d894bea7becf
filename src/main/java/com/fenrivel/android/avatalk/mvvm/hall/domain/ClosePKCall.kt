/*
 * Ends a PK by sending the parameters to HallService.pkEnd. The response body is typed Any?, so no
 * fields are read from it here.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService

internal suspend fun closePKCall(params: Map<String, Any?>): BaseResponse<Any?> {
    val baseUrl = BaseApp.baseUrl
    // Fall back to the alternate client instance if the default one can't provide the service
    val service = try {
        // Flag false is tried first. Any Throwable from it is logged, and the flag true instance
        // is used instead.
        RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService
    } catch (exception: Throwable) {
        LogUtils.w(exception)
        RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService
    }
    return service.pkEnd(params)
}
