/*
 * Sends the params map to HallService.setPkAudio and returns its BaseResponse. The service is
 * built for BaseApp.baseUrl from the client obtained with false; if that throws, the error is
 * logged and the client obtained with true is used.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.data.HallService

internal suspend fun fetchHallPkAudio(params: Map<String, Any?>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    val service = runCatching {
        (RetrofitClient.getInStance(false, HallService::class.java, baseUrl).service as HallService)
    }.getOrElse {
        // Fall back to the alternate client when the default one can't be obtained
        LogUtils.w(it)
        (RetrofitClient.getInStance(true, HallService::class.java, baseUrl).service as HallService)
    }
    // If the retry with true also throws, that exception is not caught and reaches the caller.
    return service.setPkAudio(params)
}
