package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body that requests the verification code login and emits the response.
 * Falls back to the alternative client instance when the default one cannot be created.
 */
class NewLoginByVerificationCodeFlowBody(
    private val params: MutableMap<String, Any>,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<LoginResp>> ){
        var loginResp : Response<LoginResp>
        val baseUrl = BaseApp.baseUrl
        // The false instance is tried first. Any throwable while creating it is logged, and the
        // true instance is used instead. A failure there is not caught.
        val service = kotlin.runCatching {
            RetrofitClient.getInStance(false, LoginService::class.java, baseUrl).service as LoginService
        }.getOrElse {
            LogUtils.w(it)
            RetrofitClient.getInStance(true, LoginService::class.java, baseUrl).service as LoginService
        }

        // Request errors are not caught here. They propagate out of invoke, and nothing is
        // emitted.
        loginResp = service.newLoginByVerificationCode(params)
        collector.emit(loginResp)

    }
}
