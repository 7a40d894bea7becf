/*
 * Builds an ApiService from the shared Retrofit client and sends the given parameter map as the
 * cache-user-login request, returning the server's wrapped LoginModel response.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.LoginModel

/**
 * 执行缓存用户信息用户逻辑
 */
suspend fun cacheUserLoginCall(params: HashMap<String, Any>): BaseResponse<LoginModel> {
    val baseUrl = BaseApp.baseUrl
    // A throwable from the first client lookup is logged, then the lookup is repeated once with
    // the flag true; if that also throws, the exception reaches the caller.
    val apiService = try {
        RetrofitClient
            .getInStance(
                false,
                ApiService::class.java,
                baseUrl
            )
            .service as ApiService

    } catch (e: Throwable) {
        LogUtils.w(e)
        RetrofitClient
            .getInStance(
                true,
                ApiService::class.java,
                baseUrl
            )
            .service as ApiService
    }
    return apiService.cacheUserLogin(params)
}
