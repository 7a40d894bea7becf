/*
 * Fetches the hall name through TribeService for the current base URL and returns the BaseResponse
 * unchanged for the caller to check.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.HallNameModel

internal suspend fun fetchHallName(params: HashMap<String, Any>): BaseResponse<HallNameModel> {
    // The URL is read on each call, so a changed base URL applies to the next request.
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client instance when the default one cannot provide the service
    val service = try {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    } catch (throwable: Throwable) {
        LogUtils.w(throwable)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }
    // Only the service lookup is guarded, so a failure of the request itself propagates to the
    // caller.
    return service.getHallName(params)
}
