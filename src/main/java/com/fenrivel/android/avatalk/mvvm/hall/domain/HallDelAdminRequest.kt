package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

//删除大厅管理员
/**
 * The result type is Any, so callers get no typed payload. A Throwable from building the client
 * with false is logged and the client is rebuilt with true.
 */
suspend fun hallDelAdminRequest(params: Map<String, Any?>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
    }

    return service.hallDelAdmin(params)
}
