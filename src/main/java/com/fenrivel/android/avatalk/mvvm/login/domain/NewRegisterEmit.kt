/*
 * Sends the new registration request and emits its response into the collecting flow. A
 * LoginService for BaseApp.baseUrl comes from RetrofitClient; if that lookup throws, the error is
 * logged and the lookup runs again with true as the first argument.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * 新版注册请求
 */
suspend fun FlowCollector<Response<LoginResp>>.emitNewRegister(params: MutableMap<String, Any>) {
    val url = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(false, LoginService::class.java, url).service as LoginService
    } catch (e: Throwable) {
        LogUtils.w(e)
        // This retry is not guarded, so a second failure propagates to the caller and nothing is
        // emitted.
        RetrofitClient.getInStance(true, LoginService::class.java, url).service as LoginService
    }
    emit(service.newRegister(params))
}
