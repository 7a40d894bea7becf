/*
 * Requests a verification code and returns the SendCodeModel response to the caller. The
 * ApiService for BaseApp.baseUrl comes from RetrofitClient; if that lookup throws, the error is
 * logged and the lookup is repeated once with true as the first argument.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.SendCodeModel

/**
 * 发送验证码
 */
suspend fun sendVerificationCodeRequest(params: HashMap<String, Any>): BaseResponse<SendCodeModel> {
    val url = BaseApp.baseUrl
    val service = try {
        RetrofitClient.getInStance(false, ApiService::class.java, url).service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient.getInStance(true, ApiService::class.java, url).service as ApiService
    }
    return service.sendVerificationCode(params)
}
