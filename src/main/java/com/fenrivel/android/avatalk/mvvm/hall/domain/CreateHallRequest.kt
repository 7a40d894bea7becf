/*
 * Creates a hall by getting an ApiService for BaseApp.baseUrl and calling hallCreate with the
 * given parameters, which may hold null values. It returns BaseResponse<HallModel>, whose payload
 * type matches CreateHallSuccess. Being a suspend function, it must be called from a coroutine.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

/**
 * 创建直播间
 */
internal suspend fun createHallRequest(params: Map<String, Any?>): BaseResponse<HallModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client when the first one cannot provide the service
    val apiService = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (e: Throwable) {
        // Logging happens before the second attempt. If that attempt also throws, the exception
        // leaves this function uncaught.
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return apiService.hallCreate(params)
}
