/*
 * Sends a V6 registration-info update with the given params and returns the parsed user-info
 * response directly, suspending until it arrives.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.ResUserInfo

internal suspend fun requestUpdateUserRegInfoV6(params: MutableMap<String, Any> = mutableMapOf()): BaseResponse<ResUserInfo> {
    val baseUrl = BaseApp.baseUrl
    val loginService = kotlin.runCatching {
        RetrofitClient.getInStance(
            false,
            LoginService::class.java, baseUrl
        ).service as LoginService
    }.getOrElse {
        // If the flag-false service lookup throws, it is logged and the flag-true instance is
        // used; errors there or in the request reach the caller.
        LogUtils.w(it)
        //获取失败则改用备用实例
        RetrofitClient.getInStance(true, LoginService::class.java, baseUrl)
            .service as LoginService
    }
    return loginService.updateUserRegInfoV6(params)
}
