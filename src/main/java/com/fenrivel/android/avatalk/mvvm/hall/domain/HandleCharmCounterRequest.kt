/*
 * Gets a HallService client for the app's base URL and forwards the parameters to
 * handleCharmCounterInHall, returning a BaseResponse whose payload may be null.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.party.CharmCounterResultModel
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService

suspend fun handleCharmCounterRequest(params: Map<String, Any?>): BaseResponse<CharmCounterResultModel?> {
    val baseUrl = BaseApp.baseUrl
    var apiService: HallService
    // Falls back to the alternate client instance when the default one fails
    try {
        // The cast is inside the try too, so a failed cast also switches to the true-flag
        // instance.
        apiService =
            RetrofitClient.getInStance(false, HallService::class.java, baseUrl)
                .service as HallService
    } catch (e: Throwable) {
        LogUtils.w(e)
        // Unlike the first attempt, a throw here propagates to the caller.
        apiService = RetrofitClient.getInStance(true, HallService::class.java, baseUrl)
            .service as HallService
    }
    return apiService.handleCharmCounterInHall(params)
}
