/*
 * Fetches the nickname list from ApiService with a new BaseRequestParam and returns the
 * BaseResponse as received.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.BaseRequestParam
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

suspend fun getNickNameRequest(): BaseResponse<List<String>> {
    // Fall back to the alternate client instance if the default one can't be created
    val service = try {
        // When this lookup throws, the Throwable is logged and the lookup retried once with true;
        // that retry's exception propagates.
        RetrofitClient.getInStance(false, ApiService::class.java, BaseApp.baseUrl)
            .service as ApiService
    } catch (t: Throwable) {
        LogUtils.w(t)
        RetrofitClient.getInStance(true, ApiService::class.java, BaseApp.baseUrl)
            .service as ApiService
    }
    // The request call is outside the try, so its failures reach the caller.
    return service.getNickName(
        BaseRequestParam()
    )
}
