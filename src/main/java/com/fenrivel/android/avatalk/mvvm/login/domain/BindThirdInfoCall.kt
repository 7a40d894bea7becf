/*
 * Builds an ApiService from the shared Retrofit client and sends the third-party bind request
 * through it, returning the server's wrapped LoginModel response.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.LoginModel
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService

//绑定三方登录信息
suspend fun bindThirdInfoCall(param: LoginService.BindThirdInfoRequestParam): BaseResponse<LoginModel> {
    val baseUrl = BaseApp.baseUrl
    // Any throwable from the first client lookup is logged and the lookup is retried once with the
    // flag set to true; a failure there propagates to the caller.
    val apiService = try {
        RetrofitClient
            .getInStance(false, ApiService::class.java, baseUrl)
            .service as ApiService
    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient
            .getInStance(true, ApiService::class.java, baseUrl)
            .service as ApiService
    }
    return apiService.bindThirdInfo(param)
}
