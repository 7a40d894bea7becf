/*
 * Extension on Any that performs logout. It obtains LoginService the same way as
 * newLoginThirdFlow: first with false, then, if that throws, it logs the throwable and retries
 * with true. It returns the BaseResponse from logout(params) as is, so request failures propagate
 * to the caller.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp

suspend fun Any.newLogout(params: HashMap<String, Any>): BaseResponse<LoginResp> {
    val baseUrl = BaseApp.baseUrl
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
    return service.logout(params)
}
