/*
 * Requests tribe detail through TribeService for the current base URL and returns the BaseResponse
 * unchanged. Unlike the other fetches here, it accepts only string parameter values.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailMainModel

internal suspend fun fetchTribeDetail(params: HashMap<String, String>): BaseResponse<TribeDetailMainModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client instance when the default one cannot provide the service
    val service = try {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    } catch (throwable: Throwable) {
        // The lookup error is logged as a warning, then the second instance is tried unguarded, so
        // its failure reaches the caller.
        LogUtils.w(throwable)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }
    // The try covers only service resolution, so a failed request propagates.
    return service.tribeDetail(params)
}
