/*
 * Sends the given parameters to ApiService.hallMicLock and returns the server's BaseResponse of
 * HallMicListModel unchanged. The service comes from RetrofitClient at BaseApp.baseUrl, first with
 * reset = false.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

suspend fun hallMicLockRequest(params: Map<String, Any?>): BaseResponse<HallMicListModel?> {
    val baseUrl = BaseApp.baseUrl

    // A failure in the first lookup or in the cast is logged, and the lookup is repeated with
    // reset = true. An exception from that second attempt reaches the caller.
    val service = runCatching {
        RetrofitClient.getInStance(reset = false, ApiService::class.java, baseUrl).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(reset = true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.hallMicLock(params)
}
