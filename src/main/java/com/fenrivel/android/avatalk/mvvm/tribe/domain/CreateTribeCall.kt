/*
 * Sends a create-tribe request with string parameters through a tribe service built from the app's
 * base URL, returning the response typed to TribeDetailModel.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel

internal suspend fun createTribeCall(params: HashMap<String, String>): BaseResponse<TribeDetailModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client only if building the service fails
    val service = runCatching {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }
    // The response is returned unwrapped, so the caller checks its status and data.
    return service.createTribe(params)
}
