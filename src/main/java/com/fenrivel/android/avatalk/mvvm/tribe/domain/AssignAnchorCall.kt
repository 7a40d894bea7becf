/*
 * Sends an assign-anchor request through a tribe service built from the app's base URL and returns
 * the untyped server response.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

internal suspend fun assignAnchorCall(params: HashMap<String, Any>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client only if building the service fails
    val service = runCatching {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }
    // Unlike service creation, a failure of this suspend request is not caught here and reaches
    // the caller.
    return service.assignAnchor(params)
}
