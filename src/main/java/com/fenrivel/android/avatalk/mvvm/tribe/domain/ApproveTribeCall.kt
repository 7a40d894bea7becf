/*
 * Sends an approval request with mixed-type parameters through a tribe service built from the
 * app's base URL and returns the server response typed to ApproveResultModel.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.BaseResponse
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.ApproveResultModel

internal suspend fun approveTribeCall(params: HashMap<String, Any>): BaseResponse<ApproveResultModel> {
    val baseUrl = BaseApp.baseUrl
    // Falls back to the alternate client only if building the service fails
    val service = runCatching {
        RetrofitClient.getInStance(false, TribeService::class.java, baseUrl).service as TribeService
    }.getOrElse {
        LogUtils.w(it)
        RetrofitClient.getInStance(true, TribeService::class.java, baseUrl).service as TribeService
    }
    return service.approveTribe(params)
}
