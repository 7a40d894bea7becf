/*
 * Sends a verification-code login using a map of request parameters. It gets ApiService the same
 * way as loginCall, trying the false-flag client first and the true-flag client if that throws.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.LoginModel

internal suspend fun verificationCodeLoginCall(params: HashMap<String, Any>): BaseResponse<LoginModel> {
    val baseUrl = BaseApp.baseUrl
    val service: ApiService = try {
        val instance = RetrofitClient.getInStance(false, ApiService::class.java, baseUrl)
        instance.service as ApiService
    } catch (e: Throwable) {
        // Only the first lookup failure is caught and logged. An exception from the retry, or from
        // loginByVerificationCode itself, reaches the caller.
        LogUtils.w(e)
        // Retry with the other client instance if the first one could not be created
        val instance = RetrofitClient.getInStance(true, ApiService::class.java, baseUrl)
        instance.service as ApiService
    }
    return service.loginByVerificationCode(params)
}
