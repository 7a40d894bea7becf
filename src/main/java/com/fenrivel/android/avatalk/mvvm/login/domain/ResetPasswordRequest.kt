/*
 * Sends the reset-password call and returns its untyped response as is. The ApiService comes from
 * RetrofitClient for BaseApp.baseUrl; if that lookup throws, it is logged and repeated with true
 * as the first argument.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

/**
 * 重置密码请求
 */
suspend fun resetPasswordRequest(params: HashMap<String, Any>): BaseResponse<Any> {
    val url = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, url).service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java, url).service as ApiService
    }
    return service.resetPassword(params)
}
