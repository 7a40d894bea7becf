/*
 * Sends the given parameter map to the nickname check endpoint through an ApiService taken from
 * the shared Retrofit client, returning the untyped wrapped response.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun checkNickNameCall(params: HashMap<String, Any>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // If the first lookup throws, the throwable is logged and the lookup is retried once with the
    // flag true.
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
    return apiService.checkUserNick(params)
}
