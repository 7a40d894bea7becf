/*
 * Flow body for third-party login. It resolves LoginService through RetrofitClient against
 * BaseApp.baseUrl, calls newLoginThird with params, and emits that single response downstream.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Response<LoginResp>>.newLoginThirdFlow(params: MutableMap<String, Any>) {
    val baseUrl = BaseApp.baseUrl
    // If the first getInStance call or the cast throws, the throwable is logged as a warning and
    // the call is retried with true; a failure in the retry propagates.
    val service = runCatching {
        RetrofitClient.getInStance(
            false,
            LoginService::class.java,
            baseUrl
        ).service as LoginService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(
            true,
            LoginService::class.java,
            baseUrl
        ).service as LoginService
    }

    // Errors from the request are not caught here and reach the flow's catch operators or
    // collector.
    val response = service.newLoginThird(params)
    emit(response)
}
