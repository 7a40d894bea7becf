/*
 * Requests the hall cover in a suspend call. It builds an ApiService from BaseApp.baseUrl,
 * switching to the other getInStance flag if creation throws, then hands params unchanged to
 * getHallCover.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallGetCover
import java.util.HashMap

suspend fun getHallConver(params: Map<String, Any?>): BaseResponse<HallGetCover> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client when the default service can't be created
    val service = try {
        RetrofitClient.getInStance<ApiService>(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (e: Throwable) {
        // The failure is only logged; an exception from the retry below is not caught.
        LogUtils.w(e)
        RetrofitClient.getInStance<ApiService>(true, ApiService::class.java, baseUrl).service as ApiService
    }
    // Failures of the request itself propagate to the caller.
    return service.getHallCover(params)
}
