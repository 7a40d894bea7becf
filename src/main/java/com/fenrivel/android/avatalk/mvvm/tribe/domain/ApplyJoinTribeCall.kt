/*
 * Builds a tribe service from the app's base URL and sends a join-tribe request with the given
 * string parameters, returning the raw server response for the caller to unpack.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils

internal suspend fun applyJoinTribeCall(params: HashMap<String, String>): BaseResponse<Any> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client only if building the service fails
    val service = runCatching {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }
    // Request failures here are not caught, so they reach the caller.
    return service.applyJoinTribe(params)
}
