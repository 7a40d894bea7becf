/*
 * Sends a follow request through the ApiService built for BaseApp.baseUrl and suspends until the
 * typed response returns.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.UserInfo

internal suspend inline fun followRequest(params: HashMap<String, Any>): BaseResponse<UserInfo> {
    val baseUrl = BaseApp.baseUrl
    // Gets the service with flag false first; if that throws, the error is logged and an instance
    // with flag true is used, whose own failure propagates.
    val apiService = try {
        RetrofitClient.getInStance(false, ApiService::class.java,baseUrl).service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java,baseUrl).service as ApiService
    }
    return apiService.follow(params)
}
