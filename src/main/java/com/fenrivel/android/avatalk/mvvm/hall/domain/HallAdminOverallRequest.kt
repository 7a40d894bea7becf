/*
 * Fetches the admin text-reminder data by getting an ApiService for BaseApp.baseUrl and calling
 * hallAdminOverall with the caller's parameters. The BaseResponse<AdminOverallModel> it returns
 * carries the type that HallAdminOverallSuccess accepts. It must run in a coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.AdminOverallModel

/**
 * 管理员文本提醒
 */
internal suspend fun hallAdminOverallRequest(params: Map<String, Any?>): BaseResponse<AdminOverallModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client when the first one cannot provide the service
    val apiService = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (e: Throwable) {
        // Only the first lookup is guarded. A failure in the second one propagates out of this
        // suspend function.
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return apiService.hallAdminOverall(params)
}
