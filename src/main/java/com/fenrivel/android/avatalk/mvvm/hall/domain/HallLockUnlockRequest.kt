/*
 * Builds ApiService the same way as the welcome-text request, then calls hallLock with the
 * parameters unchanged and returns its response.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * 大厅锁/解锁函数
 */
internal suspend fun hallLockUnlockRequest(params: Map<String, Any?>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // A throw from the first getInStance call, or from its cast, is logged and answered by a
    // second call with true; that second call is not guarded.
    val service = runCatching {
        RetrofitClient.getInStance(
            false, ApiService::class.java, baseUrl
        ).service as ApiService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }
    return service.hallLock(params)
}
