package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * The result type is Any, so callers get no typed payload. A false-attempt Throwable is logged,
 * then the client is rebuilt with true.
 */
suspend fun hallDelAdminRequest(params: HashMap<String, Any>): BaseResponse<Any> {
    val baseUrl = BaseApp.getBaseUrl()
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.hallDelAdmin(params)
}
