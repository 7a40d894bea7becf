package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import kotlin.jvm.internal.Ref

//删除大厅管理员
suspend fun hallDelAdminRequest(params: Ref.ObjectRef<HashMap<String, Any>>): BaseResponse<Any?> {
    val hallService: ApiService
    val baseUrl = BaseApp.getBaseUrl()
    // A Throwable from building the client with false is logged and the client is rebuilt with
    // true; only params.element is sent.
    hallService = try {
        RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).getService() as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).getService() as ApiService
    }
    return hallService.hallDelAdmin(params.element)
}
