package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that requests the login and emits the response.
 * Falls back to the alternative client instance when the default one cannot be created.
 */
class NewLoginFlowBody(private val param: LoginService.LoginRequestParam) {

    suspend operator fun invoke (collector: FlowCollector<Response<LoginResp>> ) {
        var loginResp : Response<LoginResp>
        val baseUrl = BaseApp.baseUrl
        // The false instance is tried first. Any throwable from creating it is logged, and the
        // true instance is used instead. A failure there propagates.
        val service = kotlin.runCatching {
            RetrofitClient.getInStance(false, LoginService::class.java, baseUrl).service as LoginService
        }.getOrElse {
            LogUtils.w(it)
            RetrofitClient.getInStance(true, LoginService::class.java, baseUrl).service as LoginService
        }
        // Errors thrown by the request leave invoke uncaught, and no response is emitted.
        loginResp = service.newLogin(param)
        collector.emit(loginResp)
    }
}
